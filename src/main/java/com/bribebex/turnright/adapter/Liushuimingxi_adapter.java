/*
 * Turns a list of Liushuimingxi_bean records into rows of R.layout.liushuimingxi_item. getView
 * recycles rows through a Holder stored in the view tag. It maps the record's numeric type to a
 * label, appends a unit to the amount and shows the time. It then picks a label and text color
 * from the getPay flag.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Liushuimingxi_bean;

import java.util.ArrayList;
import java.util.List;

public class Liushuimingxi_adapter extends BaseAdapter {
	private List<Liushuimingxi_bean> list = new ArrayList<Liushuimingxi_bean>();
	private Context context;
	private LayoutInflater inflater;
	
	public Liushuimingxi_adapter(List<Liushuimingxi_bean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		inflater=LayoutInflater.from(context);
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
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int id, View cv, ViewGroup parent) {
		Holder hd;
		if(cv==null){
			hd=new Holder();
			cv=inflater.inflate(R.layout.liushuimingxi_item, null);
			hd.tvtype=(TextView) cv.findViewById(R.id.tvtype);
			hd.tvje=(TextView) cv.findViewById(R.id.tvje);
			hd.tvtime=(TextView) cv.findViewById(R.id.tvtime);
			hd.tvgetpay=(TextView) cv.findViewById(R.id.tvgetpay);
			cv.setTag(hd);
		}else{
			hd=(Holder) cv.getTag();
		}
		// The type is read once and matched against codes 0 to 24. Any other code sets no text, so
		// a recycled row keeps the label it already had.
		int type=list.get(id).getType();
		if(type==0){ //0 其他  1充值 2代扣 3提现 4冻结投标金额 5放款扣除冻结投标金额6获得投资收益7获取推广佣金',8投资借款项目流标9扣除债权转让投标金额10借款项目放款11借款人还款12支付担保收益13代偿还款14积分兑换15获取担保收益16代偿回款 17支付借款管理费18支付借款服务费 19充值钻石会员 20收入债权转让金额 21提现失败 22支付债权转让手续费 23退还借款项目投标金额 '24注册赠送现金
			hd.tvtype.setText("其他");
		}else if(type==1){
			hd.tvtype.setText("充值");
		}else if(type==2){
			hd.tvtype.setText("代扣");
		}else if(type==3){
			hd.tvtype.setText("提现");
		}else if(type==4){
			hd.tvtype.setText("冻结投标金额");
		}else if(type==5){
			hd.tvtype.setText("放款扣除冻结投标金额");
		}else if(type==6){
			hd.tvtype.setText("获得投资收益");
		}else if(type==7){
			hd.tvtype.setText("获取推广佣金");
		}else if(type==8){
			hd.tvtype.setText("投资借款项目流标");
		}else if(type==9){
			hd.tvtype.setText("扣除债权转让投标金额");
		}else if(type==10){
			hd.tvtype.setText("借款项目放款");
		}else if(type==11){
			hd.tvtype.setText("借款人还款");
		}else if(type==12){
			hd.tvtype.setText("支付担保收益");
		}else if(type==13){
			hd.tvtype.setText("代偿还款");
		}else if(type==14){
			hd.tvtype.setText("积分兑换");
		}else if(type==15){
			hd.tvtype.setText("获取担保收益");
		}else if(type==16){
			hd.tvtype.setText("代偿回款");
		}else if(type==17){
			hd.tvtype.setText("支付借款管理费");
		}else if(type==18){
			hd.tvtype.setText("支付借款服务费");
		}else if(type==19){
			hd.tvtype.setText("充值钻石会员");
		}else if(type==20){
			hd.tvtype.setText("收入债权转让金额");
		}else if(type==21){
			hd.tvtype.setText("提现失败");
		}else if(type==22){
			hd.tvtype.setText("支付债权转让手续费");
		}else if(type==23){
			hd.tvtype.setText("退还借款项目投标金额");
		}else if(type==24){
			hd.tvtype.setText("注册赠送现金");
		}
		
		// String concatenation turns the amount into text and appends the currency unit. An amount
		// of 12.5, for example, shows as that number followed by the unit.
		hd.tvje.setText(list.get(id).getAmount()+"元");
		hd.tvtime.setText(""+list.get(id).getRecordDate());
		// Only 0 and 1 are handled, each with its own label and color. Any other value leaves the
		// recycled row's previous text and color unchanged.
		int getPay=list.get(id).getGetPay();
		if(getPay==0){
			hd.tvgetpay.setText("支出");
			hd.tvgetpay.setTextColor(Color.parseColor("#89a1b8"));
		}else if(getPay==1){
			hd.tvgetpay.setText("收入");
			hd.tvgetpay.setTextColor(Color.parseColor("#fb6c87"));
		}
		return cv;
	}
	private class Holder{
		private TextView tvtype,tvje,tvtime,tvgetpay;
	}
}
