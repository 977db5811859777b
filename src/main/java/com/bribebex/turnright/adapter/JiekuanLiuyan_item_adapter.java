/*
 * Shows one row per leave message, filling name, time, text, a reverse serial number and an avatar
 * from the message, then adds one text line per reply under it. Each call to getView inflates a
 * new row and binds it in one pass.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanLeaveMessager;
import com.bribebex.turnright.been.LoanLeaveMessagerReply;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

public class JiekuanLiuyan_item_adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LoanLeaveMessager> list = new ArrayList<>();
    private List<LoanLeaveMessagerReply> lists1 = new ArrayList<>();

    public JiekuanLiuyan_item_adapter(List<LoanLeaveMessager> list, List<LoanLeaveMessagerReply> lists1, Context context) {
        this.list = list;
        this.context = context;
        this.lists1 = lists1;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused here, so each row is inflated afresh and its reply container
        // starts empty. Replies added below therefore never pile up on top of a previous message's
        // replies.
        Holder hd = new Holder();
        convertView = inflater.inflate(R.layout.jiekuanliuyan_item, null);
        hd.ly_name = (TextView) convertView.findViewById(R.id.ly_name1);
        hd.ly_tiao = (TextView) convertView.findViewById(R.id.ly_tiao);
        hd.ly_time = (TextView) convertView.findViewById(R.id.ly_time);
        hd.ly_neirong = (TextView) convertView.findViewById(R.id.ly_neirong);
        hd.ly_touxiang = (ImageView) convertView.findViewById(R.id.ly_touxiang);
        hd.linl = (LinearLayout) convertView.findViewById(R.id.linl);
        hd.zhankai = (TextView) convertView.findViewById(R.id.zhankai);
        convertView.setTag(hd);

        hd.ly_time.setText(list.get(position).getLeaveTime());
        // Numbers rows in reverse order: with 5 messages, position 0 shows 5 and position 4 shows
        // 1.
        hd.ly_tiao.setText(list.size() - position + "");
        hd.ly_neirong.setText( list.get(position).getMessagerVal()+"");
        hd.ly_name.setText(list.get(position).getMemberName() + "");
        hd.ly_time.setText(list.get(position).getLeaveTime() + "");

        // The avatar comes from the message's path, with the touxiang drawable passed as the
        // default image.
        MyTool.setImage(context, list.get(position).getPath(), hd.ly_touxiang, R.drawable.touxiang, 1);

        // getReplyList must not return null. If it is empty, the reply container keeps the
        // visibility set in the layout. Otherwise the container is shown and gets one padded 14sp
        // TextView per reply, each starting with the owner-reply label and a colon.
        if (list.get(position).getReplyList().size()>0){
            hd.linl.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.get(position).getReplyList().size(); i++) {
                TextView textView = new TextView(context);
                textView.setText("【主人回复】"+":"+list.get(position).getReplyList().get(i).getMessagerVal());
                textView.setPadding(5, 5, 5, 5);
                textView.setTextSize(14);
                hd.linl.addView(textView);
            }
        }

        return convertView;
    }

    /**
     * The holder is attached as the row's tag but never read back, because rows are not recycled
     * in this adapter.
     */
    private class Holder {
        private TextView reply;
        private TextView ly_name, ly_time, ly_tiao;
        private LinearLayout linl;
        private TextView ly_neirong, zhankai;
        private ImageView ly_touxiang;
    }

}
