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

/**
 * Adapter over a raw list of MsgInfos. Each row shows a coloured category tag, the content with
 * keywords highlighted, and the extra info in grey brackets, all rendered through Html.fromHtml.
 */
public class MsgListAdapter extends BaseAdapter {
	Context context;
	private String regionFilter = ""; // 地州过滤字符串
	private String keywordFilter = ""; // 关键字过滤字符串

	private List messages;

	public MsgListAdapter(Context context, List msgs) {
		this.context = context;
		messages = msgs;
	}

	public void appendMessage(MsgInfos msg) {
		messages.add(msg);
		// Every single add triggers a refresh, so appendMessages refreshes once per item.
		this.notifyDataSetChanged();
	}

	// 设置过滤条件(地州过滤和关键字过滤)
	public void setFilter(String region, String keyword) {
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
	 * Each item is inserted at index 0 in turn, so the batch ends up reversed: prepending [a,b] to
	 * [x] gives [b,a,x].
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
		// The id is the position, so ids shift whenever items are prepended.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 返回1个行数据View视图
		if (convertView == null ) {
			// 使用layout的方式实体化视图
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem1, null);
		}

		String s_sjdzxx = "";

		// 获取指定行的信息类型
		String v_dsmc = ((MsgInfos) messages.get(position)).getCategory().toString();
		// 获取指定行的附加信息
		s_sjdzxx = ((MsgInfos) messages.get(position)).getExtraInfo().toString();
		// Only non-empty text other than the literal "null" is reformatted; otherwise it is shown
		// as is inside the brackets.
		if (!s_sjdzxx.equals("") && !s_sjdzxx.equals("null")) {
			s_sjdzxx = new MsgInfos().formatExtraInfo(s_sjdzxx);
		}
		// 获取指定行的信息主体
		String v_infotext = ((MsgInfos) messages.get(position)).getContent().toString();

		String v_symbol = "";

		// "0"或“货源”表示货源信息，其余为车源信息
		if (v_dsmc.equals("0") || v_dsmc.equals("货源")) {
			try {
				v_symbol = "<font color=#FF7100>" + "【"
						+ new String("货".getBytes(), "UTF-8") + "】" + "</font>";

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				v_symbol = null;
			}
		} else {
			try {
				v_symbol = "<font color=#235AAA>" + "【"
						+ new String("车".getBytes(), "UTF-8") + "】" + "</font>";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				v_symbol = null;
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
			// A keyword without commas is highlighted as a whole. Otherwise each comma-separated
			// piece is highlighted on its own. Matching is plain-text, case-sensitive and covers
			// all occurrences.
			if (keywordFilter.indexOf(",") == -1) {
				v_infotext = v_infotext
						.replace(keywordFilter,
								"<font color=#FF0000><b>"
										+ keywordFilter
										+ "</b></font>");
			}

			// 带“，”，先对关键字进行分割转为数组，用遍历单个关键字来设置
			else {
				String s = keywordFilter;
				String[] words = s.split(",");

				// Empty pieces are skipped, and the others are highlighted in one pass, so no piece
				// matches the markup added for another.
				StringBuilder pattern = new StringBuilder();
				for (int i = 0; i < words.length; i++) {
					String word_one = words[i];
					if (!word_one.equals("")) {
						pattern.append(pattern.length() == 0 ? "" : "|").append(Pattern.quote(word_one));
					}
				}
				if (pattern.length() > 0) {
					v_infotext = v_infotext.replaceAll(pattern.toString(),
							"<font color=#FF0000><b>$0</b></font>");
				}

			}
		}

		// The message text is parsed as markup, so any tags inside it are interpreted too.
		infoText.setText(Html.fromHtml(v_symbol + v_infotext + "<font color=#999999>" + "["
				+ s_sjdzxx + "]" + "</font>", imageGetter, null));

		// 每行的背景交替出现表格线效果
		if (position % 2 == 0) {
			// Even rows use preference_item2 and odd rows preference_item1, giving alternating
			// stripes.
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.preference_item2));
		} else {
			convertView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.preference_item1));
		}

		// 显示模式，默认值为""
		String s_dbshowtype = "";

		if ("".equals("")) {
			s_dbshowtype = "-1";
		}

		// 设置每行显示的最大行数，-1表示不限制
		if (s_dbshowtype.equals("-1")) {
			// "-1" means no limit, which is approximated by 10000 lines.
			infoText.setMaxLines(10000);
		} else {
			infoText.setMaxLines(Integer.parseInt(s_dbshowtype));
		}

		// 设置字体大小，默认20
		String v_size = "";
		if ("".equals("")) {
			v_size = "20";
		}
		// setTextSize(float) takes scaled pixels, so this is 20sp.
		infoText.setTextSize(Integer.parseInt(v_size));

		return convertView;
	}
}
