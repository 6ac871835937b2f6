/*
 * Backs a message list view with a list of MsgInfos. Each row is rendered as HTML: a coloured 货 or
 * 车 tag, the content with keyword matches in bold red, and grey bracketed extra info. Rows are
 * added at either end through the append and prepend methods, and setFilter stores the strings
 * getView later uses for highlighting. The list passed to the constructor is kept by reference,
 * not copied.
 */
package com.lanlarel.comm;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlarel.CZLYClient.R;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

public class MsgListAdapter extends BaseAdapter {
	Context context;
	private String regionFilter = ""; // 地州过滤字符串
	private String keywordFilter = ""; // 关键字过滤字符串

	/**
	 * The caller's own list: adding here changes the caller's list, and the adapter sees changes
	 * the caller makes.
	 */
	private List messages;

	public MsgListAdapter(Context context, List msgs) {
		this.context = context;
		messages = msgs;
	}

	public void appendMessage(MsgInfos msg) {
		messages.add(msg);
		this.notifyDataSetChanged();
	}

	// 设置过滤条件(地州过滤和关键字过滤)
	public void setFilter(String region, String keyword) {
		// "全国" (nationwide) means no filter, and is stored as the empty string.
		if (region.equals("全国")) {
			regionFilter = "";
		} else {
			regionFilter = region;
		}
		if (keyword.equals("全国")) {
			keywordFilter = "";
		} else {
			keywordFilter = keyword;
		}
	}

	public void appendMessages(List msgs) {
		int size = msgs.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				MsgInfos msg = (MsgInfos) msgs.get(i);
				this.appendMessage(msg);
			}
		}
	}

	public void prependMessage(MsgInfos msg) {
		messages.add(0, msg);
		this.notifyDataSetChanged();
	}

	/**
	 * Each message is inserted at index 0 in turn, so the batch lands reversed. Prepending [a, b,
	 * c] puts c first, then b, then a.
	 */
	public void prependMessages(List msgs) {
		int size = msgs.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				MsgInfos msg = (MsgInfos) msgs.get(i);
				this.prependMessage(msg);
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Views are recycled, so every call must set the text, background, line limit and size.
	 * Otherwise a reused row would show values left from another position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 返回1个行数据View视图
		if (convertView == null ) {
			// 使用layout的方式实体化视图
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem1, null);
		}

		String extraInfo = "";

		// 获取指定行的信息类型
		String category = ((MsgInfos) messages.get(position)).getCategory().toString();
		// 获取指定行的附加信息
		extraInfo = ((MsgInfos) messages.get(position)).getExtraInfo().toString();
		// The literal "null" is excluded too, since toString may yield it for absent data.
		if (!extraInfo.equals("") && !extraInfo.equals("null")) {
			extraInfo = new MsgInfos().formatExtraInfo(extraInfo);
		}
		// 获取指定行的信息主体
		String content = ((MsgInfos) messages.get(position)).getContent().toString();

		String symbol = "";

		// "0"或“货源”表示货源信息，其余为车源信息
		if (category.equals("0") || category.equals("货源")) {
			try {
				symbol = "<font color=#FF7100>" + "【"
						+ new String("货".getBytes(), "UTF-8") + "】" + "</font>";

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				symbol = null;
			}
		} else {
			try {
				symbol = "<font color=#235AAA>" + "【"
						+ new String("车".getBytes(), "UTF-8") + "】" + "</font>";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				symbol = null;
			}

		}

		// 显示文本信息
		TextView infoText = (TextView) convertView.findViewById(R.id.content);
		Html.ImageGetter imageGetter = new ResourceImageGetter(this);

		// 关键字过滤（设置字体为红色加粗）

		// 带“，”就要对关键字进行分割
		// 若关键字里没有“，”，则直接对短信内容进行关键字设置即可
		if (keywordFilter.equals("")) {
		}

		else {
			// With no comma, the keyword is replaced literally at each occurrence, not as a regex.
			if (keywordFilter.indexOf(",") == -1) {
				content = content
						.replace(keywordFilter,
								"<font color=#FF0000><b>"
										+ keywordFilter
										+ "</b></font>");
			}

			// 带“，”，先对关键字进行分割转为数组，用遍历单个关键字来设置
			else {
				// For example, "煤,钢" yields the pattern \Q煤\E|\Q钢\E, and $0 wraps whichever piece
				// matched. Pattern.quote keeps regex symbols in keywords literal.
				String[] words = keywordFilter.split(",");

				// Empty pieces are skipped, and the others are highlighted in one pass, so no piece
				// matches the markup added for another.
				StringBuilder pattern = new StringBuilder();
				for (int i = 0; i < words.length; i++) {
					String word = words[i];
					if (!word.equals("")) {
						pattern.append(pattern.length() == 0 ? "" : "|").append(Pattern.quote(word));
					}
				}
				if (pattern.length() > 0) {
					content = content.replaceAll(pattern.toString(),
							"<font color=#FF0000><b>$0</b></font>");
				}

			}
		}

		// The imageGetter resolves any img tag in the content as a drawable resource id.
		infoText.setText(Html.fromHtml(symbol + content + "<font color=#999999>" + "["
				+ extraInfo + "]" + "</font>", imageGetter, null));

		// 每行的背景交替出现表格线效果
		if (position % 2 == 0) {
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.preference_item2));
		} else {
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.preference_item1));
		}

		// 显示模式，默认值为""
		String showType = "";

		if ("".equals("")) {
			showType = "-1";
		}

		// 设置每行显示的最大行数，-1表示不限制
		if (showType.equals("-1")) {
			// 10000 stands for the "-1" setting, meaning no practical line limit.
			infoText.setMaxLines(10000);
		} else {
			infoText.setMaxLines(Integer.parseInt(showType));
		}

		// 设置字体大小，默认20
		String textSize = "";
		if ("".equals("")) {
			textSize = "20";
		}
		// setTextSize with a plain number is in scaled pixels, so rows use 20sp.
		infoText.setTextSize(Integer.parseInt(textSize));

		return convertView;
	}
}
