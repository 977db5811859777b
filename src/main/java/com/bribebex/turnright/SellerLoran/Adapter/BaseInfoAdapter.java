/*
 * Shows a form of config entries as rows, each with a label and a value field, and keeps what the
 * user enters in the first VendorLoanApplyInfos entry of that row's config. A value is saved on
 * editor action 6, on focus loss, on a list-dialog choice, or when a city picker result is passed
 * back through setCurrentAddress or setAddress. Each row's input type decides whether the field is
 * typed into or filled by tapping the row. A city pick needs setChooseCity first, which records
 * the row index and holder that the later result is written into. getData hands the whole list to
 * the listener registered with GetDetailData.
 */
package com.bribebex.turnright.SellerLoran.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cascade.activity.PickerActivity;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerStepTwoActivity;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.SellerLoran.view.MyAlerDialog;
import com.bribebex.turnright.util.KeyBoardUtils;
import com.bribebex.turnright.util.Loger;

import java.util.ArrayList;

public class BaseInfoAdapter extends RecyclerView.Adapter<BaseInfoAdapter.ItemViewHolder> {
    private Context context;
    /**
     * One config per row, in row order; the values the user enters are stored only here, in
     * element 0 of each config's VendorLoanApplyInfos list.
     */
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroups = new ArrayList<>();
    /**
     * Row index of the "currentResidentialAddress" row, saved by setChooseCity with type 1 and
     * read only by setCurrentAddress.
     */
    private int currentResidentialAddress_option;
    /**
     * Receiver for getData; null until GetDetailData is called, and getData does nothing while it
     * is null.
     */
    private ReturnData listener;
    public BaseInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Writes a picker result for request code 1 into the row recorded when setChooseCity ran with
     * type 1.
     */
    public void setCurrentAddress(String str) {
        // setAddress reads only address_option, so the saved type-1 row index is copied there
        // first; this also overwrites any row saved by a type-2 pick.
        address_option = currentResidentialAddress_option;
        setAddress(str);
    }

    /**
     * Stores str as the value of row address_option and shows it in mHolder's field. An empty list
     * gets a new entry with id 0; otherwise entry 0's value is overwritten. mHolder is set only by
     * setChooseCity, so that call must come first.
     */
    public void setAddress(String str) {
        Loger.v("选择城市22", address_option + str + "，size的大小:" + configsgroups.get(address_option).getVendorLoanApplyInfos().size());
        if (configsgroups.get(address_option).getVendorLoanApplyInfos().size() == 0) {
            GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity = new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
            vendorLoanApplyInfosEntity.setValue(str);
            vendorLoanApplyInfosEntity.setId(0);
            configsgroups.get(address_option).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
        } else {
            configsgroups.get(address_option).getVendorLoanApplyInfos().get(0).setValue(str);
        }
        Loger.v("选择城市22", address_option + str + "，size的大小:" + configsgroups.get(address_option).getVendorLoanApplyInfos().size());
        // Writes straight into the remembered holder's field instead of notifying the adapter, so
        // no rebind happens.
        mHolder.mvalue.setText(str);
    }

    /**
     * Appends without clearing, so two calls with three configs each give six rows; every row is
     * then rebound.
     */
    public void addAll(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs) {
        this.configsgroups.addAll(configs);
        notifyDataSetChanged();
    }

    /**
     * Holds the row container (the tap target for picker rows), the label, the value field and the
     * image shown for picker rows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRelative;
        private TextView mname;
        private EditText mvalue;
        private ImageView mimage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mRelative = (RelativeLayout) itemView.findViewById(R.id.item_recyclerview_baseinfoadapter_relativelayout);
            mname = (TextView) itemView.findViewById(R.id.item_recyclerview_baseinfoadapter_textview_name);
            mvalue = (EditText) itemView.findViewById(R.id.item_recyclerview_baseinfoadapter_textview_value);
            mimage = (ImageView) itemView.findViewById(R.id.item_recyclerview_baseinfoadapter_mimage);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_baseinfoadapter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The label comes from getLabel, while every name-based choice below uses getName.
        holder.mname.setText(configsgroups.get(position).getLabel());
        // Text is reset for every row. An empty row also gets a hint.
        if (configsgroups.get(position).getVendorLoanApplyInfos().size() != 0) {
            if (configsgroups.get(position).getVendorLoanApplyInfos().get(0).getValue() != null) {
                holder.mvalue.setText(configsgroups.get(position).getVendorLoanApplyInfos().get(0).getValue());
                Loger.v("选择城市", "postion:" + position + ",姓名：" + configsgroups.get(position).getName() + "-------," + "value:" + configsgroups.get(position).getVendorLoanApplyInfos().get(0).getValue());
            } else {
                holder.mvalue.setText("");
            }
        } else {
            holder.mvalue.setText("");
            // The hint is chosen by name: three names get their own hint and any other name gets
            // the generic one.
            if (configsgroups.get(position).getName().equals("microBlog")) {
                holder.mvalue.setHint("请填写微博昵称");
            } else if (configsgroups.get(position).getName().equals("douban")) {
                holder.mvalue.setHint("请填写豆瓣名号");
            } else if (configsgroups.get(position).getName().equals("educationBackground")) {
                holder.mvalue.setHint("请填写学信网学历验证码");
            } else {
                Loger.v("BaseINfoAdapter",configsgroups.get(position).getName());
                holder.mvalue.setHint("请填写");
            }

        }

        // Enabled state, keyboard type and length limit are set before the listeners so that they
        // match this row's input type.
        ReviewUI(holder, position);
        // Views are recycled, so each bind replaces all three listeners with new ones that capture
        // this row's holder and position.
        holder.mvalue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only action 6 saves the text and closes the keyboard, and it returns true to
                // consume the action. Any other action returns false so the field handles it as
                // usual.
                if (i == 6) {
                    KeyBoardUtils.closeKeybord(holder.mvalue, context);
                    // Same create-or-overwrite as setAddress: an empty list gets a new entry with
                    // id 0, otherwise entry 0's value is replaced.
                    if (configsgroups.get(position).getVendorLoanApplyInfos().size() == 0) {
                        GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity = new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                        vendorLoanApplyInfosEntity.setValue(holder.mvalue.getText().toString());
                        vendorLoanApplyInfosEntity.setId(0);
                        configsgroups.get(position).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
                    } else {
                        configsgroups.get(position).getVendorLoanApplyInfos().get(0).setValue(holder.mvalue.getText().toString());

                    }
                    return true;
                }
                return false;
            }
        });
        holder.mvalue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus, the hint is reset to the generic text and the cursor is shown.
                // On losing focus, the current text is saved, so leaving the field without the
                // editor action still records the value.
                if (b) {
                    holder.mvalue.setHint("请填写");
                    holder.mvalue.setCursorVisible(true);
                } else {
                    if (configsgroups.get(position).getVendorLoanApplyInfos().size() == 0) {
                        GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity = new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                        vendorLoanApplyInfosEntity.setValue(holder.mvalue.getText().toString());
                        vendorLoanApplyInfosEntity.setId(0);
                        configsgroups.get(position).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
                    } else {
                        configsgroups.get(position).getVendorLoanApplyInfos().get(0).setValue(holder.mvalue.getText().toString());
                    }
                }
            }
        });
        // A tap on the row acts only for input type 2, whose field ReviewUI disables. Focus is
        // requested on the label before the chooser opens.
        holder.mRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (configsgroups.get(position).getInputType() == 2) {
                    Loger.v("inputtype==2", "123");
                    holder.mname.requestFocus();
                    setitemClickListener(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return configsgroups.size();
    }

    /**
     * Type 1 enables typing, hides the image and applies setEditTextRule. Type 2 disables typing
     * and shows the image, leaving the row tap to fill the value. Types 3, 4 and any other type
     * leave the field's enabled state, image and filters as they were.
     */
    public void ReviewUI(ItemViewHolder holder, int position) {
        switch (configsgroups.get(position).getInputType()) {
            case 1:
                holder.mvalue.setEnabled(true);
                holder.mimage.setVisibility(View.GONE);
                setEditTextRule(holder, position);
                break;
            case 2:
                holder.mvalue.setEnabled(false);
                holder.mimage.setVisibility(View.VISIBLE);
                break;
            case 3://未写
                break;
            case 4:
                break;
        }
    }

    /**
     * Four names open a list dialog with their matching option array. "currentResidentialAddress"
     * and "address" launch the city picker with request code 1 or 2. Any other name does nothing.
     */
    public void setitemClickListener(final ItemViewHolder holder, final int postion) {
        switch (configsgroups.get(postion).getName()) {
            case "currentResidentialType":
                chooseStyle(currentResidentialType, holder, postion);
                break;
            case "maritalStatus":
                chooseStyle(maritalStatus, holder, postion);
                break;
            case "relationToContactPerson":
                chooseStyle(relationToContactPerson, holder, postion);
                break;
            case "educationBackground":
                chooseStyle(educationBackground, holder, postion);
                break;
            case "currentResidentialAddress":
                setChooseCity(holder, postion, 1);
                break;
            case "address":
                Loger.v("进了几次？？","告诉我好不好");
                setChooseCity(holder, postion, 2);
                break;
        }
    }

    /**
     * Row index that the next setAddress writes into; set by setChooseCity with type 2, or copied
     * in by setCurrentAddress.
     */
    private int address_option;
    /**
     * Dialog option lists, shown in array order; the chosen text itself, not its index, becomes
     * the stored value.
     */
    String[] currentResidentialType = {"家庭名下房产", "住房或集体宿舍", "酒店或者旅店", "其他"};
    String[] maritalStatus = {"未婚", "已婚", "离异", "丧偶"};
    String[] relationToContactPerson = {"亲属", "同事", "朋友", "同学"};
    String[] educationBackground = {"博士", "硕士", "本科", "专科", "高中", "初中"};
    /**
     * Holder of the row that last opened the city picker; setAddress puts the picked text into
     * this holder's field.
     */
    private ItemViewHolder mHolder;

    /**
     * Builds a new dialog on every tap. The chosen text is shown in the row's field and saved into
     * entry 0, creating an entry with id 0 if the list is empty.
     */
    public void chooseStyle(final String[] items, final ItemViewHolder holder, final int postion) {
        MyAlerDialog myAlerDialog = new MyAlerDialog();
        myAlerDialog.crearedialog(context, items);
        myAlerDialog.OnAlderDialogItemClick(new MyAlerDialog.onAlerDialogChoose() {
            @Override
            public void onAlerDialogClick(int which, String context) {
                // Here context is the callback's String parameter (the chosen option text), which
                // hides the adapter's Context field.
                holder.mvalue.setText(context);
                if (configsgroups.get(postion).getVendorLoanApplyInfos().size() == 0) {
                    GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity = new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                    vendorLoanApplyInfosEntity.setValue(context);
                    vendorLoanApplyInfosEntity.setId(0);
                    configsgroups.get(postion).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
                } else {
                    configsgroups.get(postion).getVendorLoanApplyInfos().get(0).setValue(context);
                }
            }
        });
    }

    /**
     * Remembers which row asked for a city so the result can be written back later, with its
     * holder. The context must be a SellerStepTwoActivity, or the cast throws.
     */
    public void setChooseCity(ItemViewHolder holder, int postion, int type) {
        // Types 1 and 2 keep separate row indices, so each request code writes back to its own
        // row. Any other type changes neither index nor mHolder, but the picker is still launched.
        if (type == 1) {
            currentResidentialAddress_option = postion;
            mHolder = holder;
        } else if (type == 2) {
            address_option = postion;
            mHolder = holder;
        }
        ((SellerStepTwoActivity) context).startActivityForResult(new Intent(context, PickerActivity.class),
                type);
        ((SellerStepTwoActivity) context).overridePendingTransition(0, 0);
    }

    /**
     * Passes the adapter's own list object, not a copy, so the listener sees the same entries the
     * rows keep editing.
     */
    public void getData() {
        Loger.v("保存基本资料", "适配器里面" + configsgroups.size());
        if (listener != null) {
            Loger.v("保存基本资料", "适配器里面listener" + configsgroups.size());
            listener.getListData(configsgroups);
        }
    }

    /**
     * Stores the receiver for getData; a later call replaces the earlier one.
     */
    public void GetDetailData(ReturnData listener) {
        this.listener = listener;
    }

    public interface ReturnData {
        void getListData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs);
    }

    /**
     * Sets the keyboard type and length limit for each free-text field. Each case replaces the
     * filter array, so only one limit applies at a time. The "email" case clears the filters, so
     * it has no length limit.
     */
    public void setEditTextRule(final ItemViewHolder holder, final int postion) {
        switch (configsgroups.get(postion).getName()) {
            case "phone":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_PHONE);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "contactPersonPhone":
                Loger.v("contackPersonPhone", configsgroups.get(postion).getName() + postion);
                holder.mvalue.setInputType(InputType.TYPE_CLASS_PHONE);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "qq":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "weChat":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "contactPersonName":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "jobTitle":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "email":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                holder.mvalue.setFilters(new InputFilter[]{});
                break;
            case "relationToContactPerson":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "maritalStatus":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "currentResidentialType":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "address":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "microBlog":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "currentResidentialAddress":
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "douban":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "companyName":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "educationBackground":
                holder.mvalue.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            // Names not listed keep their current input type and get only the 12-character limit.
            default:
                holder.mvalue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
        }
    }
}
