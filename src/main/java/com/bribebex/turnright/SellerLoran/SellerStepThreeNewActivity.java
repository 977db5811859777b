/*
 * Shows the document entries of a seller's loan application in a list and lets the user attach
 * photos to an entry or remove them. On creation it binds views, reads the product and member ids
 * from stored preferences, builds the list, posts a request for the basic data and registers the
 * adapter's add and delete callbacks. The response is filtered into `configs`, which is the list
 * the adapter shows. Adding a photo runs through a choice dialog, a permission request, the camera
 * or gallery, onActivityResult, an OSS signature, an OSS upload and a save request, and then
 * ResetData adds the saved entry to `configs`. Deleting sends a request through UtilBean and
 * removes the entry from the local list right away.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Adapter.FirstMyAdapter;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.GetBasicLoanData;
import com.bribebex.turnright.SellerLoran.RequestBean.SllerSaveDataRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SaveReturnJson;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.GetPathFromUri4kitkat;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click listener, so the back icon and the right-hand text button share onClick.
 */
public class SellerStepThreeNewActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.activity_sellerstepthreenew_recyclerview)
    RecyclerView activitySellerstepthreenewRecyclerview;
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private FirstMyAdapter myAdapter;
    private LinearLayoutManager manager;
    /**
     * The filtered entries shown by the adapter. ParisGetData replaces the whole list, while
     * ResetData and DetelePicture change the entries inside it. After each change the full list is
     * passed to the adapter again.
     */
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs = new ArrayList<>();
    private long producetId;
    private int MemberId;
    /**
     * Set when an entry's add-picture button is tapped and read later in uploadFile. It carries
     * the tapped entry's id across the dialog, the camera or gallery step and both network calls.
     */
    private int ConfigId;
    /**
     * Created in upload. It is dismissed when the OSS upload does not return 200, and after the
     * save request either fails or succeeds.
     */
    private Dialog mprogressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_step_three_new);
        // Must run after setContentView so the bound views exist, because the init methods below
        // use these fields.
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        // Falls back to -1L when no product id is stored, and to -1 for the member id on the next
        // line.
        producetId = (long) SPUtilsSeller.get(this, "ProducetId", -1L);
        MemberId = (int) SPUtils.get(this, "MemberId", -1);
        initview();
        initlistener();
        // The adapter is created here, before getData and setAdapterClick, because both of them
        // use myAdapter.
        initrecyclerview();
        getData();
        setAdapterClick();
    }

    private void initview() {
        ivl.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        commontitleStr.setText("认证资料");
        tvRight.setText("完成");
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void initrecyclerview() {
        myAdapter = new FirstMyAdapter(this);
        manager = new LinearLayoutManager(this);
        activitySellerstepthreenewRecyclerview.setLayoutManager(manager);
        activitySellerstepthreenewRecyclerview.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // Both buttons only close the screen. Uploads and deletes have already been sent when they
        // happened, so there is nothing left to submit here.
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }

    //获取审批基本资料
    public void getData() {
        Gson gson = new Gson();
        // The loan id falls back to 65 when none is stored. The same default is used in
        // uploadFile.
        GetBasicLoanData requestBean = new GetBasicLoanData((int) SPUtilsSeller.get(this,
                "loanId", 65),producetId,MemberId);
        // The request bean is turned into a JSON string and stored inside WebBaseBean together
        // with the saved token. The posted body is therefore JSON that contains another JSON
        // document as a string.
        WebBaseBean base = new WebBaseBean(gson.toJson(requestBean), "", (String) SPUtils.get(this, "Token", ""));
        String basicjson = gson.toJson(base);
        Loger.v("------》商家借款基本资料", basicjson);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.ReviewBasicData)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(basicjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("------------->获取基本资料信息失败", e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("------------->获取基本资料信息成功", response);
                ParisGetData(response);
            }
        });
    }

    /**
     * Handles the basic-data response. getData() is read only after the code is checked.
     */
    public void ParisGetData(String Json) {
        Gson gson = new Gson();
        GetBasicJson getBasicJson = gson.fromJson(Json, GetBasicJson.class);
        // Gson returns null for an empty body, and in that case the method does nothing.
        if (getBasicJson == null) return;
        if (getBasicJson.getCode() == 200) {
            // Saves the returned OSS URL in the seller preferences under "OSS".
            SPUtilsSeller.put(this,"OSS",getBasicJson.getData().getOssUrl());
            Loger.v("--------->获取基本资料信息", "1");
            // A fresh list is built each time, so a repeated response replaces the earlier entries
            // instead of adding to them.
            configs = new ArrayList<>();
            for (int i = 0; i < getBasicJson.getData().getConfigs().size(); i++) {
                int group = getBasicJson.getData().getConfigs().get(i).getTwoGroupCode();
                // Keeps only entries whose two-group code is 201 or 302. For example, entries with
                // codes 101, 201 and 302 leave two items in `configs`.
                if (group == 201||group==302) {
                    configs.add(getBasicJson.getData().getConfigs().get(i));
                }
            }
            Loger.v("认证资料里的configs.size", configs.size() + "");
            setAdapter();
        } else {
            // Any code other than 200 shows the server's message as a toast, and the list stays
            // unchanged.
            MyTool.makeToast(this, getBasicJson.getMessage());
        }
    }

    /**
     * Passes the whole current list to the adapter's addAll. It is called after each load, save
     * and delete.
     */
    public void setAdapter() {
        myAdapter.addAll(configs);
    }

    public void setAdapterClick() {
        myAdapter.OnItemAddPictureClickFirst(new FirstMyAdapter.OnAddPictureClickFirst() {
            @Override
            public void OnAddPicturefirst(int configid) {
                // Stores the tapped entry's id for uploadFile before the dialog opens.
                ConfigId = configid;
                dialogmethod();
            }

            @Override
            public void OnDeletePicturefirst(int id) {
                DetelePicture(id);
            }
        });
    }

    private Dialog dialog;
    private Uri mCameraImageFileUri;
    /**
     * Request codes that tell the camera result apart from the gallery result in onActivityResult.
     */
    private static final int SELECT_PICTURE = 1000;
    private static final int TAKE_PHOTO = 1001;

    /**
     * Turns the Uri into a file path with GetPathFromUri4kitkat and starts the upload. The checked
     * exception declared by upload is caught here and only printed.
     */
    public void getFile(Uri uri) {
        Log.d("----------->", "" + GetPathFromUri4kitkat.getPath(this, uri));
        try {
            // 根据地址上传图片
            upload(GetPathFromUri4kitkat.getPath(this, uri));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void dialogmethod() {
        // Builds a dialog at the bottom of the screen with 0.9 alpha. It has three options: cancel
        // (tvqx), pick a photo (tvbd) and take a photo (tvmlkj).
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;// 设置透明度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        TextView tvqx = (TextView) dialog.
                findViewById(R.id.tvqx);
        TextView choosephoto = (TextView) dialog.findViewById(R.id.tvbd);
        TextView takephoto = (TextView) dialog.findViewById(R.id.tvmlkj);
        takephoto.setText("拍照");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        choosephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both photo options ask for storage and camera permission together. Once granted,
                // the gallery option calls choosePhotoType(1) and the camera option calls
                // choosePhotoType(0). If a permission is denied, a toast is shown.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(SellerStepThreeNewActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        choosePhotoType(1, dialog);
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(SellerStepThreeNewActivity.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(SellerStepThreeNewActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        choosePhotoType(0, dialog);
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(SellerStepThreeNewActivity.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * A value of 0 opens the camera and 1 opens the gallery. For any other value nothing happens
     * and the dialog stays open.
     */
    public void choosePhotoType(int i, Dialog dialog) {
        switch (i) {
            case 0:
                // Get currently mounted SD card, if any.
                mCameraImageFileUri = getCameraImageFileUri();

                // If no file could be prepared, getImageFile has already shown a toast. The camera
                // is not started, but the dialog is still closed.
                if (mCameraImageFileUri != null) {
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageFileUri);

                    startActivityForResult(intentCamera, TAKE_PHOTO);
                }
                dialog.dismiss();
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, SELECT_PICTURE);
                dialog.dismiss();
                break;
        }
    }

    private Uri getCameraImageFileUri() {
        Uri imageFileUri = null;
        File imageFile = getImageFile(".jpg");
        if (imageFile != null) {
            imageFileUri = Uri.fromFile(imageFile);
        }
        return imageFileUri;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null if external storage is not mounted or its root directory cannot be created.
     * Otherwise it returns a path in the storage root named "IMG_" plus a yyyyMMdd_HHmmss
     * timestamp plus the suffix, such as "IMG_<timestamp>.jpg". The file itself is not created
     * here, only its path. Two calls within the same second produce the same name.
     */
    private File getImageFile(String suffix) {
        File imageFile = null;

        String sdCardState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdCardState)) {
            Toast.makeText(this, "没有内存卡", Toast.LENGTH_SHORT).show();
            return imageFile;
        }

        // Check if pictures can be saved on SD card.
        File imageStorageDir = new File(Environment.getExternalStorageDirectory() + "");
        if (!imageStorageDir.exists() && !imageStorageDir.mkdirs()) {
            // Failed to create directory
            Toast.makeText(this, "创建图片失败", Toast.LENGTH_SHORT).show();
            return imageFile;
        }

        // Create image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFile = new File(imageStorageDir.getPath() +
                File.separator + "IMG_" + timeStamp + suffix);
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    Uri uri = mCameraImageFileUri;
                    getFile(uri);
                    break;
                case SELECT_PICTURE:
                    // For a gallery pick, the chosen image's Uri comes back in the result intent.
                    Uri data1 = data.getData();
                    getFile(data1);
                    break;
            }
        }
    }

    // OSS相关操作

    public void upload(String url) throws UnsupportedEncodingException {
        // The loading dialog stays open until the OSS upload fails or the save request in
        // uploadFile returns.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        final OssGetData ossGetData = new OssGetData();
        ossGetData.getOssData(this);
        // The signature JSON arrives through this callback and is passed to OSSUpload together
        // with the local file path.
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result) {
                Loger.v("认证OSS签名结果", result);
                OSSUpload(result, url);
            }
        });
    }

    public void OSSUpload(String Json, final String url) {
        Gson gson = new Gson();
        // Builds the form fields for a policy-signed POST upload from the signature response.
        final SignJson signJson = gson.fromJson(Json, SignJson.class);
        String base64Policy = signJson.getData().getBase64Policy();
        Map<String, String> params = new HashMap<>();
        // ".png" is added to the signed key. uploadFile adds the same suffix, so the value saved
        // on the server matches the object key.
        params.put("key", signJson.getData().getKey() + ".png");
        params.put("policy", base64Policy);
        params.put("signature", signJson.getData().getBase64Signature());
        params.put("success_action_status", "200");
        params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
        params.put("fileName", "111.png");
        params.put("type", "image/png");
        //压缩的返回路径
        String reallurl = ComPressFile.getImageFilePath(url);
        Loger.v("图片上传的文件地址:", reallurl);
        OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
        // The upload runs on a new thread, and its HTTP status arrives through OSSUploadResult.
        new Thread(uploadUtil).start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            @Override
            public void StatusResutlt(int resultstatus) {
                Loger.v("认证OSS回调结果:", resultstatus + "");
                // Only status 200 continues to the save request. Any other status only closes the
                // loading dialog.
                if (resultstatus == 200) {
                    uploadFile(signJson.getData().getKey());
                } else {
                    mprogressdialog.dismiss();
                }
            }
        });
    }
    // 文件上传

    public void uploadFile(String value) {
        Loger.v("图片上传的文件地址:", value);
        Gson gson = new Gson();
        // Combines the last tapped entry id, the stored loan id (65 if none is stored) and the key
        // with ".png", which matches the OSS object key.
        SllerSaveDataRequestBean requestBean = new SllerSaveDataRequestBean(ConfigId, (int) SPUtilsSeller.get(this,
                "loanId", 65), value + ".png");
        WebBaseBean base = new WebBaseBean(gson.toJson(requestBean), "", (String) SPUtils.get(this, "Token", ""));
        final String uploadjson = gson.toJson(base);
        Loger.v("上传图片的json", uploadjson);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerSaveMediaUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(uploadjson).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                Loger.v("上传图片的失败", e.toString());
                mprogressdialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                Loger.v("上传图片的成功", response);
                // The loading dialog is closed on both outcomes before the response is parsed.
                mprogressdialog.dismiss();
                ResetData(response);
            }
        });
    }

    /**
     * Handles the save response when its code is 200. Every entry whose id equals the returned
     * vlacId gets a new item with the returned value and id, and then the adapter is refreshed.
     * For example, a vlacId of 7 adds one item to the entry with id 7. Any other code, or a null
     * parse result, changes nothing.
     */
    public void ResetData(String Json) {
        Gson gson = new Gson();
        final SaveReturnJson saveDataJson = gson.fromJson(Json, SaveReturnJson.class);
        if (saveDataJson == null) return;
        if (saveDataJson.getCode() == 200) {
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getId() == saveDataJson.getData().getVlacId()) {
                    GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity =
                            new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                    vendorLoanApplyInfosEntity.setValue(saveDataJson.getData().getValue());
                    vendorLoanApplyInfosEntity.setId(saveDataJson.getData().getId());
                    configs.get(i).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
                }
            }
            setAdapter();
        }
    }

    /**
     * Sends the delete request without waiting for its reply. Meanwhile it removes every local
     * item whose id matches and refreshes the list at once.
     */
    public void DetelePicture(int deleteid) {
        UtilBean.DeleteFile(this, deleteid);
        for (int i = 0; i < configs.size(); i++) {
            for (int j = 0; j < configs.get(i).getVendorLoanApplyInfos().size(); j++) {
                if (configs.get(i).getVendorLoanApplyInfos().get(j).getId() == deleteid) {
                    configs.get(i).getVendorLoanApplyInfos().remove(configs.get(i).getVendorLoanApplyInfos().get(j));
                }
            }
        }
        setAdapter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results to PermissionsManager so the pending onGranted or
        // onDenied callbacks from the photo dialog are called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
