/*
 * On confirm, takes the contact at detail.selectedContact, extracts its number through
 * detail.parsePhoneNumber, and then either starts a call or shows an error toast.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;

/**
 * 对话框确认后拨打所选条目中的电话号码，号码无效时给出提示
 */
class CallDialogClickListener implements DialogInterface.OnClickListener
{
    final Detail detail;

    CallDialogClickListener(Detail detail1)
    {
        super();
        detail = detail1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		// selectedContact must be a valid index into contacts, or the array access throws.
		String s = detail.parsePhoneNumber(detail.contacts[detail.selectedContact]);
        if(PhoneNumberUtils.isGlobalPhoneNumber(s))
        {
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission; the number
            // is passed as a tel: URI.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s));
			detail.startActivity(intent);
        } else
        {
            Toast.makeText(detail, detail.getString(R.string.DialErrorTxt), 5000).show();
        }
    }
}
