/*
 * Binds Huishouzhong_xq_bean rows to a layout with a checkbox and two text views, and keeps each
 * position's checked state in a map. A checkbox toggle does not change the map directly. The
 * listener posts a message to the adapter's Handler, which records the state and calls
 * notifyDataSetChanged, so getView then redraws the rows from the map.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Huishouzhong_xq_bean;
import com.bribebex.turnright.been.OtherResgiter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class huishouzhong_xq_adapter extends BaseAdapter {
	private Context context;
	private Holder holder;
	private LayoutInflater inflater;
	private List<OtherResgiter>list1 =new ArrayList<>();
	private List<Huishouzhong_xq_bean>list =new ArrayList<>();
/**
 * Checked state by position. Keys 0 to 29 start as false, and higher positions have no entry,
 * which getView reads as unchecked because Boolean.TRUE.equals(null) is false.
 */
Map<Integer,Boolean> check=new HashMap<>();
	public huishouzhong_xq_adapter(List<Huishouzhong_xq_bean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		for(int i=0;i<30;i++){
			check.put(i, false);
		}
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
	public View getView(final int position,  View convertView, 	ViewGroup parent) {
		
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.huishouzhong_xiangqing_item, null);
			holder.hk_qishu=(CheckBox) convertView.findViewById(R.id.hk_qishu);

			holder.hk_jine=(TextView) convertView.findViewById(R.id.hk_jine);
			
			holder.hk_result=(TextView) convertView.findViewById(R.id.hk_result);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
	
		// A recycled checkbox still carries the listener of the row it showed before, so that
		// listener is detached before setChecked; otherwise restoring the state would post a
		// message for the wrong position.
		holder.hk_qishu.setOnCheckedChangeListener(null);
		holder.hk_qishu.setChecked(Boolean.TRUE.equals(check.get(position)));
		// A checked box shows no text and an unchecked one shows its position, so unchecked row 3
		// reads "3".
		if(Boolean.TRUE.equals(check.get(position))){
			holder.hk_qishu.setText("");
		}else{
			holder.hk_qishu.setText(""+position);
		}
		holder.hk_qishu.setOnCheckedChangeListener(new OnCheckedChange(position));
		final int c = list.get(position).getReceivables();
		// Only statuses 0 and 1 set the label; any other value keeps the last text the reused view
		// showed.
		if (c == 0) {
			holder.hk_result.setText("未收");
		} else if (c == 1) {
			holder.hk_result.setText("已收");
		} 
		holder.hk_jine.setText(""+list.get(position).getStayTotalAmount());	
		return convertView;
	}
	class OnCheckedChange  implements CompoundButton.OnCheckedChangeListener{
		private int position;
	OnCheckedChange(int pos){
		this.position=pos;
	}
	
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			int viewId=buttonView.getId();
			if (viewId == holder.hk_qishu.getId()) {
				Log.i("点击添加：", String.valueOf(position));
				// arg1 carries the new state, 0 for checked or 1 for unchecked, and arg2 carries
				// the row position.
				if(isChecked){
		    		  Message message=new Message();
			    	   message.arg1=0;
			    	   message.arg2=position;
			    	   message.what=0;
			    	   handler.sendMessage(message);
				}else{
		    		  Message message=new Message();
			    	   message.arg1=1;
			    	   message.arg2=position;
			    	   message.what=0;
			    	   handler.sendMessage(message);
				}
			}
			
			
		
		}
	}
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that created
	 * the adapter. It refreshes the list after every message, whatever its what value.
	 */
	Handler handler=new Handler(){
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what==0){
		if(msg.arg1==0){
		check.put(msg.arg2, true);
		}else{
		check.put(msg.arg2, false);
		}
		}
    notifyDataSetChanged();
	};
	};
	public class Holder {

		private CheckBox hk_qishu;
		private TextView hk_jine;
		private TextView hk_result;
	}
}
