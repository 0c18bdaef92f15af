/*
 * Lets the user edit an existing sales order or adjust its goods, keeping the working state in
 * LitePal tables rather than in memory. Each PurchaseDepotBean row with type equal to mText_type
 * is one warehouse, and its list column holds a JSON array of PurchaseInfoBean goods lines.
 * setData reloads those rows into a warehouse list (rv1) and a per-goods list (rv2) that merges
 * lines across warehouses, and setNum then sums the same rows into the quantity and money labels.
 * A Bluetooth scanner feeds barcodes into the one warehouse row flagged with code_status, through
 * the presenter's getSalesGoods and the loadData callback. Other screens write rows too, so
 * onResume calls setData to refresh, and the submit button picks a presenter call based on which
 * images are local and which are remote.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerMarketTaskComponent;
import com.calvevia.app.di.module.MarketTaskModule;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotFormalBean;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.adapter.GridImageAdapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd1Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd2Adapter;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAdd3Adapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.FullyGridLayoutManager;
import com.calvevia.app.widget.PurchaseAddPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * 调整销售单
 */
public class MarketEditActivity extends BaseActivity<MarketTaskPresenter> implements MarketTaskContract.View {
	@BindView(R.id.topbar)
	QMUITopBar mTopbar;
	/**
	 * Its text also acts as state: onScanSuccess only goes on when it reads "商品列表", which
	 * ll_ck_switch sets when rv1 (the warehouse list) is made visible again.
	 */
	@BindView(R.id.tv_ck_switch)
	TextView mTvCkSwitch;
	@BindView(R.id.ll_ck_switch)
	LinearLayout ll_ck_switch;
	@BindView(R.id.tv_ck_purchase)
	TextView mTvCkPurchase;
	@BindView(R.id.tv_ck_add_depot)
	TextView mTvCkAddDepot;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	/**
	 * Declared as a TextView; tapping it opens an edit dialog in onViewClicked, and its text is
	 * sent as the note on submit.
	 */
	@BindView(R.id.et_node)
	TextView mEtNode;
	@BindView(R.id.image_rv)
	RecyclerView mImageRv;
	@BindView(R.id.rv1)
	RecyclerView mRv1;
	@BindView(R.id.rv2)
	RecyclerView mRv2;
	/**
	 * Written by setNum as "总数量: " plus the count; submit strips that prefix to get the number and
	 * compares the whole text with "总数量: 0" to detect an empty order.
	 */
	@BindView(R.id.tv_num)
	TextView mTvNum;
	/**
	 * Written by setNum as "¥" plus a two-place amount; submit removes the "¥" before passing the
	 * amount to the presenter.
	 */
	@BindView(R.id.tv_price)
	TextView mTvPrice;
	@BindView(R.id.ll_layout)
	LinearLayout ll_layout;
	@BindView(R.id.ll_layout_time)
	LinearLayout mLlLayoutTime;
	@BindView(R.id.ll_ck_time)
	LinearLayout mLlCkTime;
	@BindView(R.id.ll_time)
	LinearLayout ll_time;
	@BindView(R.id.llt_img_show)
	LinearLayout llt_img_show;
	/**
	 * Images shown in the grid. Paths containing "https" are treated as already uploaded and all
	 * others as local files; submit splits the list on that test.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();
	private PurchaseAdd1Adapter mPurchaseAdd1Adapter;
	private PurchaseAdd2Adapter mPurchaseAdd2Adapter;
	private PurchaseAddPop mAddPop;
	/**
	 * Active warehouses, filled asynchronously by loadDepotList after initData calls getDepotList;
	 * both pop builders copy it.
	 */
	private List<InventoryBean> mDepotList;
	/**
	 * Intent extra "type": "1" edits a sales order; any other value adjusts goods. It selects the
	 * title, the add-warehouse button, the PurchaseAdd1Adapter mode and the submit call.
	 */
	private String mType;
	private int mYear;
	private int mMonth;
	private int mDay;
	private String mDepot_id;
	private String mDepot_name;
	/**
	 * Midnight of today in millis, parsed from a yyyy-MM-dd string; the date picker rejects any
	 * day whose millis are greater.
	 */
	private long mStringToDate;
	/**
	 * The rv2 goods row tapped last; the pop callback reads it when it opens the goods-quantity
	 * screen.
	 */
	private PurchaseDepotBean mDepotBean;
	private GridImageAdapter mAdapter;
	/**
	 * Remote image URLs removed from the grid; submit sends them to presenter.delImg when the
	 * array is non-empty.
	 */
	private JSONArray mJsonImgArray = new JSONArray();
	/**
	 * True while the warehouse list (rv1) is shown; when false, a warehouse chosen in the pop also
	 * opens MarketSelGoods2Activity for mDepotBean.
	 */
	private boolean type1 = true;
	private boolean type2 = true;
	private QMUIDialog mBuilder_phone_show;
	private BleLinkUtils mBleLinkUtils;
	private String mBarcode = "";
	/**
	 * Cleared in onPause and set in onResume, so scans reported by the shared scanner helper are
	 * dropped while another screen is in front.
	 */
	private boolean show_activity_status = true;
	/**
	 * onDel records removed remote URLs for later deletion on the server; onIsBlank hides the
	 * image strip once the grid is empty.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {

		}

		@Override
		public void onDel(int position, String path) {
			// Local paths are not recorded, because they were never uploaded.
			if (path.contains("https")) {
				mJsonImgArray.put(path);
			}
		}

		@Override
		public void onIsBlank(List<LocalMedia> dataList) {
			if (dataList.isEmpty()) {
				llt_img_show.setVisibility(View.GONE);
			}
		}
	};
	/**
	 * Read from shared prefs under "text_type"; every LitePal query in this screen filters on type
	 * = this value, so rows of other drafts are left alone.
	 */
	private String mText_type;

	/**
	 * Dagger builds the component with a MarketTaskModule bound to this view and injects
	 * mPresenter.
	 */
	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerMarketTaskComponent.builder()
				.appComponent(appComponent)
				.marketTaskModule(new MarketTaskModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Resets the array so each initData starts with no pending image deletions.
		mJsonImgArray = new JSONArray();
		// Read before any LitePal call below, since every query and the scan callbacks depend on
		// it.
		mText_type = RxSPTool.getString(MarketEditActivity.this, "text_type");
		mType = getIntent().getStringExtra("type");
		// A JSON array of image path strings; each becomes a LocalMedia so the grid can show it
		// next to later local picks.
		String imgs = getIntent().getStringExtra("imageList");
		if (!TextUtils.isEmpty(imgs)) {
			llt_img_show.setVisibility(View.VISIBLE);
			List<String> stringList = com.alibaba.fastjson.JSONArray.parseArray(imgs, String.class);
			for (String path : stringList) {
				LocalMedia localMedia = new LocalMedia();
				localMedia.setPath(path);
				selectList.add(localMedia);
			}
		}
		mTvCkAddDepot.setText("+增加出库仓库");
		String time = getIntent().getStringExtra("time");
		String note = getIntent().getStringExtra("note");
		// mType must be non-null here; both branches store the mode in prefs under the key as
		// spelled, "0" for editing and "1" for adjusting.
		if (mType.equals("1")) {
			initTopBar(mTopbar, "修改销售单");
			mTvCkAddDepot.setVisibility(View.VISIBLE);
			RxSPTool.putString(MarketEditActivity.this, "prcie_edit", "0");
		} else {
			initTopBar(mTopbar, "调整商品");
			mTvCkAddDepot.setVisibility(View.GONE);
			RxSPTool.putString(MarketEditActivity.this, "prcie_edit", "1");
		}
		ll_ck_switch.setVisibility(View.VISIBLE);
		mTvName.setText("客户: " + getIntent().getStringExtra("title"));
		// Builds today's date as text; Calendar months are zero-based, hence the +1, so month
		// index 2 is written as 3.
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		String s = mYear + "-" + (mMonth + 1) + "-" + mDay;
		// The date row is only shown when the caller passed a time.
		if (!TextUtils.isEmpty(time)) {
			mTvTime.setText(time);
			ll_time.setVisibility(View.VISIBLE);
		}
		mEtNode.setText(note);
		mStringToDate = DateUtil.getStringToDate(s, "yyyy-MM-dd");
		// The answer arrives later in loadDepotList; until then mDepotList stays unset.
		mPresenter.getDepotList();
		// Both adapters are built here because setData, called from onResume and the pop callback,
		// fills them.
		mPurchaseAdd1Adapter = new PurchaseAdd1Adapter(R.layout.item_purchase_add1, mType.equals("1") ? true : false);
		RecyclerViewHelper.initRecyclerViewV(MarketEditActivity.this, mRv1, mPurchaseAdd1Adapter);
		mPurchaseAdd1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					// Chooses which warehouse receives scans. All rows of this type are cleared in
					// the database first, then in memory: tapping the flagged row turns every flag
					// off, and tapping another row flags only that one, so at most one row is
					// flagged. Example: A on, B off; tap B gives A off, B on; tap B again gives
					// both off.
					case R.id.llt_ck_code:
						if (mBleLinkUtils.getBleStatus()) {
							ContentValues values = new ContentValues();
							values.put("code_status", false);
							LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
							if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
								for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
									bean.setCode_status(false);
								}
							} else {
								for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
									bean.setCode_status(false);
								}
								mPurchaseAdd1Adapter.getData().get(position).setCode_status(true);
							}
							// Only the tapped row's flag is written back, because the updateAll
							// above already cleared the others.
							ContentValues code_status = new ContentValues();
							code_status.put("code_status", mPurchaseAdd1Adapter.getData().get(position).isCode_status());
							LitePal.update(PurchaseDepotBean.class, code_status, mPurchaseAdd1Adapter.getData().get(position).getId());
							mPurchaseAdd1Adapter.notifyDataSetChanged();
						} else {
							ContentValues values = new ContentValues();
							values.put("code_status", false);
							LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
							if (mPurchaseAdd1Adapter.getData().get(position).isCode_status()) {
								mPurchaseAdd1Adapter.getData().get(position).setCode_status(false);
							}
							mPurchaseAdd1Adapter.notifyDataSetChanged();
							ToastTip.show(MarketEditActivity.this, "请连接扫码枪");
						}

						break;
					case R.id.tv_sel_goods:
						// The goods-selection screen reads the warehouse from these prefs; qrcode
						// is blanked so it opens without a scanned code, which is how loadData
						// differs.
						RxSPTool.putString(MarketEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_id());
						RxSPTool.putString(MarketEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(position).getDepot_name());
						RxSPTool.putString(MarketEditActivity.this, "qrcode", "");
						ArmsUtils.startActivity(MarketSelGoods1Activity.class);
						break;
					case R.id.tv_ck_add_goods:
						ArmsUtils.startActivity(NewsDepotActivity.class);
						break;
					// The adapter row is only removed when the database delete reports exactly one
					// row, which keeps the list in step with the table; the totals bar is hidden
					// once no warehouse is left.
					case R.id.iv_del:
						new QMUIDialog.MessageDialogBuilder(MarketEditActivity.this)
								.setCanceledOnTouchOutside(false)
								.setCancelable(false)
								.setMessage("确定删除仓库?")
								.addAction("确定", new QMUIDialogAction.ActionListener() {
									@Override
									public void onClick(QMUIDialog dialog, int index) {
										if (LitePal.deleteAll(PurchaseDepotBean.class, "depot_id = ? and type = ?", mPurchaseAdd1Adapter.getData().get(position).getDepot_id() + "", mText_type) == 1) {
											mPurchaseAdd1Adapter.remove(position);
										}
										if (mPurchaseAdd1Adapter.getData().isEmpty()) {
											mLlLayoutTime.setVisibility(View.GONE);
										}
										setNum();
										dialog.dismiss();
									}
								})
								.addAction("取消", new QMUIDialogAction.ActionListener() {
									@Override
									public void onClick(QMUIDialog dialog, int index) {
										dialog.dismiss();
									}
								}).show();
						break;
					default:
						break;
				}
			}
		});
		// Stores the edited goods JSON on the in-memory row; setNum then recomputes totals from
		// the database rows, not from this list.
		mPurchaseAdd1Adapter.setListener(new PurchaseAdd1Adapter.OnListener() {
			@Override
			public void onItemClick(int position, int pos, String list_json, String goodsList_json) {
				mPurchaseAdd1Adapter.getData().get(position).setList(goodsList_json);
				setNum();
			}
		});
		// Per-goods list built by setData; each row holds one goods item and a JSON list of its
		// per-warehouse entries.
		mPurchaseAdd2Adapter = new PurchaseAdd2Adapter(R.layout.item_transfer_add2, mType);
		RecyclerViewHelper.initRecyclerViewV(MarketEditActivity.this, mRv2, mPurchaseAdd2Adapter);
		mPurchaseAdd2Adapter.setListener(new PurchaseAdd2Adapter.OnListener() {
			@Override
			public void onItemClick(int position, PurchaseAdd3Adapter adapter) {
				new QMUIDialog.MessageDialogBuilder(MarketEditActivity.this)
						.setCanceledOnTouchOutside(false)
						.setCancelable(false)
						.setMessage("是否删除商品?")
						.addAction("确定", new QMUIDialogAction.ActionListener() {
							@Override
							public void onClick(QMUIDialog dialog, int index) {
								List<PurchaseDepotBean> data = mPurchaseAdd1Adapter.getData();//所有仓库列表
								List<PurchaseInfoBean> data1 = adapter.getData();//仓库商品列表
								KLog.e(data1);
								for (PurchaseDepotBean bean : data) {
									List<String> jsonList = new ArrayList<>();
									for (PurchaseInfoBean bean1 : data1) {
										if (bean.getDepot_id().equals(bean1.getDepot_id())) {//取到当前要删除的商品的仓库
											List<PurchaseInfoBean> lis = com.alibaba.fastjson.JSONArray.parseArray(bean.getList(), PurchaseInfoBean.class);//当前仓库商品列表
											for (int i = 0; i < lis.size(); i++) {
												KLog.e(lis.get(i).getGoods_id());
												KLog.e(lis.get(i).getGoods_id());
												if (lis.get(i).getGoods_id().equals(bean1.getGoods_id())) {//比对出一样的
													List<TransferEditOldBean> select_data = LitePal.where("goods_id = ? and depot_id = ? and type = ?", bean1.getGoods_id(), bean1.getDepot_id(), mText_type).find(TransferEditOldBean.class);
													if (!select_data.isEmpty()) {
														List<TransferEditNew1Bean> new_data = LitePal.where("goodsid = ? and depot_id = ? and type = ?", bean1.getGoods_id(), bean1.getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
														TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
														TransferEditOldBean transferEditOldBean = select_data.get(0);
														String depot = transferEditOldBean.getDepot();
														// Snapshot stock is summed over every size. Example:
														// sizes 2 and 3 at price "10.5" give goodsCount 5
														// and goods money RxStTool.Twoplaces(52.5).
														StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
														transferEditNew1Bean.setIsDelete(true);
														int total = 0;
														for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
															for (StockBean.SizeParentListBean.SizeListBean sizeList : sizeParentListBean.getSizeList()) {
																total += sizeList.getNum();
															}
														}
														transferEditNew1Bean.setColorIsTop(transferEditOldBean.isColorIsTop());
														transferEditNew1Bean.setType(mText_type);
														transferEditNew1Bean.setGoodsCount(total);
														transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(total * Double.valueOf(transferEditOldBean.getGoods_price())));
														transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
														transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
														transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
														transferEditNew1Bean.setDepot_id(bean1.getDepot_id());
														// Inserts the deletion record the first time,
														// otherwise overwrites the existing one for this
														// goods, warehouse and type.
														if (new_data.isEmpty()) {
															transferEditNew1Bean.save();
														} else {
															transferEditNew1Bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", bean1.getGoods_id(), bean1.getDepot_id(), mText_type);
														}
													} else {
														LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", bean1.getGoods_id(), bean1.getDepot_id(), mText_type);
													}
													lis.remove(i);
												}
											}
											for (PurchaseInfoBean bean2 : lis) {
												String json = new Gson().toJson(bean2);
												jsonList.add(json);
											}
											// List.toString joins the JSON objects as "[a, b]",
											// which parses back as a JSON array; with no lines
											// left it is "[]", which submit treats as a warehouse
											// without goods.
											bean.setList(jsonList.toString());
											bean.updateAll("depot_id = ? and type = ?", bean.getDepot_id(), mText_type);
										}
									}
								}
								setData();
								dialog.dismiss();
							}
						})
						.addAction("取消", new QMUIDialogAction.ActionListener() {
							@Override
							public void onClick(QMUIDialog dialog, int index) {
								dialog.dismiss();
							}
						}).show();
			}

			// Opens the warehouse pop for moving this goods item, leaving out warehouses that
			// already hold it.
			@Override
			public void onItemClick(int position) {
				mDepotBean = mPurchaseAdd2Adapter.getData().get(position);
				getDepotPop2(mDepotBean.getList());
			}
		});
		// Back press is disabled on the pop, so it closes through its own controls or after a
		// choice.
		mAddPop = new PurchaseAddPop(MarketEditActivity.this);
		mAddPop.setBackPressEnable(false);
		mAddPop.setListener(new PurchaseAddPop.OnListener() {
			@Override
			public void onItemClick(String depotId, String name) {
				// Adds the chosen warehouse as a new row unless a row with that depot id already
				// exists for this type, which prevents duplicates.
				if (type2) {
					List<PurchaseDepotBean> purchaseDepotBeanList = LitePal.where("depot_id = ? and type = ?", depotId, mText_type).find(PurchaseDepotBean.class);
					if (purchaseDepotBeanList.isEmpty()) {
						PurchaseDepotBean depotBean = new PurchaseDepotBean();
						depotBean.setDepot_id(depotId);
						depotBean.setDepot_name(name);
						depotBean.setType(mText_type);
						depotBean.save();
					}
				} else {
					List<PurchaseDepotBean> select_data = LitePal.where("depot_id = ? and type = ?", mDepot_id, mText_type).find(PurchaseDepotBean.class);
					String old_depot_id = "\"depot_id\":" + "\"" + mDepot_id + "\"";
					String new_depot_id = "\"depot_id\":" + "\"" + depotId + "\"";
					String old_depot_name = "\"depot_name\":" + "\"" + mDepot_name + "\"";
					String new_depot_name = "\"depot_name\":" + "\"" + name + "\"";
					String str = select_data.get(0).getList();
					str = str == null ? null : str.replace(old_depot_id, new_depot_id).replace(old_depot_name, new_depot_name);
					PurchaseDepotBean depotBean = new PurchaseDepotBean();
					depotBean.setDepot_id(depotId);
					depotBean.setDepot_name(name);
					depotBean.setList(str);
					depotBean.updateAll("depot_id = ? and type = ?", mDepot_id, mText_type);
				}

				// Builds the quantity screen's spec tree from the first warehouse entry of
				// mDepotBean. setData creates every rv2 row with at least one entry, so get(0) has
				// data.
				if (!type1) {//跳转
					RxSPTool.putString(MarketEditActivity.this, "warehouse_id", "" + depotId);
					RxSPTool.putString(MarketEditActivity.this, "warehouse_name", "" + name);
					Intent intent = new Intent(MarketEditActivity.this, MarketSelGoods2Activity.class);
					intent.putExtra("type", "2");
					intent.putExtra("goods_id", "" + mDepotBean.getGoods_id());
					intent.putExtra("goodsNo", mDepotBean.getGoods_order());
					intent.putExtra("goodsName", mDepotBean.getGoods_name());
					intent.putExtra("goodsPrice", mDepotBean.getGoods_price());
					intent.putExtra("goodsMainImg", mDepotBean.getGoods_img());
					List<PurchaseInfoBean> appointList = com.alibaba.fastjson.JSONArray.parseArray(mDepotBean.getList(), PurchaseInfoBean.class);
					intent.putExtra("colorIsTop", appointList.get(0).isColorIsTop());
					intent.putExtra("lockColor", appointList.get(0).isLock_color());
					intent.putExtra("lockSize", appointList.get(0).isLock_size());
					List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
					for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : appointList.get(0).getSizeParentList()) {
						List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> child_specList = new ArrayList<>();
						for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
							child_specList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
						}
						specList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), child_specList));
					}
					intent.putExtra("specList", (Serializable) specList);
					MarketEditActivity.this.startActivity(intent);
				}
				// After any choice the totals bar is shown, both lists are reloaded from the
				// database and the pop returns to add mode.
				mLlLayoutTime.setVisibility(View.VISIBLE);
				mAddPop.dismiss();
				setData();
				type2 = true;
			}
		});
		initImage();
		//实例化蓝牙扫码
		mBleLinkUtils = BleLinkUtils.getInstance(MarketEditActivity.this);
		mBleLinkUtils.setLIck(new BleLinkUtils.OnScanSuccessListener() {
			@Override
			public void on_Scan_Success(String result) {
				KLog.e(result);
				// Scans are passed on only while this screen is in front.
				if (show_activity_status)
					onScanSuccess(result);
			}

			// On a scanner error every warehouse flag for this type is cleared in both the
			// database and the adapter, so no warehouse stays armed.
			@Override
			public void on_Scan_erroe() {
				ContentValues values = new ContentValues();
				values.put("code_status", false);
				LitePal.updateAll(PurchaseDepotBean.class, values, "type = ?", mText_type);
				for (PurchaseDepotBean bean : mPurchaseAdd1Adapter.getData()) {
					bean.setCode_status(false);
				}
				mPurchaseAdd1Adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		show_activity_status = false;
	}

	/**
	 * Three-column image grid capped at three images; tapping an image previews the whole list
	 * from that position.
	 */
	private void initImage() {
		FullyGridLayoutManager manager = new FullyGridLayoutManager(MarketEditActivity.this,
				3, GridLayoutManager.VERTICAL, false);
		mImageRv.setLayoutManager(manager);
		mAdapter = new GridImageAdapter(MarketEditActivity.this, onAddPicClickListener);
		mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				startPreview(selectList, position);
			}
		});
		mAdapter.setList(selectList);
		mAdapter.setSelectMax(3);
		mImageRv.setAdapter(mAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// PictureConfig.CHOOSE_REQUEST is the request code passed to forResult for the image picker. New picks are appended
		// to the images already shown.
		if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			selectList.addAll(PictureSelector.obtainMultipleResult(result));
			if (!selectList.isEmpty()) {
				llt_img_show.setVisibility(View.VISIBLE);
			} else {
				llt_img_show.setVisibility(View.GONE);
			}
			mAdapter.setList(selectList);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Removes disabled warehouses in place; i-- keeps the index on the element that shifts into
	 * the removed slot. Example: [on, off, off, on] removes at 1, rechecks 1, removes again,
	 * leaving [on, on].
	 */
	@Override
	public void loadDepotList(List<InventoryBean> list) {
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).isStatus())
				list.remove(i--);
		}
		mDepotList = list;
	}

	@Override
	public void loadGoodsList1(PurchaseGoodsList1Bean data) {

	}

	@Override
	public void loadMarketData(List<PurchaseListBean.DataBean.ListBean> list) {

	}

	@Override
	public void loadMarketMoreData(List<PurchaseListBean.DataBean.ListBean> list) {

	}

	@Override
	public void loadMergePreview(PurchaseDepotFormalBean data) {

	}

	@Override
	public void loadDepotList1(PurchaseDepotList1Bean data) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Handles the note, list toggle, date, add-warehouse, image and submit controls.
	 */
	@OnClick({R.id.ll_ck_switch, R.id.tv_ck_purchase, R.id.tv_ck_add_depot, R.id.iv_ck_img, R.id.ll_ck_time, R.id.et_node})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The dialog starts empty while the label still shows its placeholder text; an empty
			// entry is refused with a toast and the dialog stays open.
			case R.id.et_node:
				QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(MarketEditActivity.this);
				mBuilder_phone_show = builder_phone
						.setTitle("备注信息")
						.setPlaceholder("在此输入备注信息")
						.setInputType(InputType.TYPE_CLASS_TEXT)
						.setDefaultText(mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString())
						.addAction("取消", new QMUIDialogAction.ActionListener() {
							@Override
							public void onClick(QMUIDialog dialog, int index) {
								dialog.dismiss();
							}
						})
						.addAction("确定", new QMUIDialogAction.ActionListener() {
							@Override
							public void onClick(QMUIDialog dialog, int index) {
								CharSequence text = builder_phone.getEditText().getText();
								if (text != null && text.length() > 0) {
									mEtNode.setText(text);
									dialog.dismiss();
								} else {
									ToastTip.show(MarketEditActivity.this, "请输入备注信息");
								}
							}
						}).show();
				// Places the cursor after the existing note so typing appends.
				EditText editText = builder_phone.getEditText();
				if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
					editText.setSelection(mEtNode.getText().length());
				}
				editText.setTextSize(14);
				break;
			// Toggles between the warehouse list and the goods layout; the add-warehouse button
			// returns only in sales-order mode.
			case R.id.ll_ck_switch:
				if (type1) {
					mTvCkAddDepot.setVisibility(View.GONE);
					ll_layout.setVisibility(View.VISIBLE);
					mRv1.setVisibility(View.GONE);
					mTvCkSwitch.setText("仓库列表");
					type1 = false;
				} else {
					if (mType.equals("1")) {
						mTvCkAddDepot.setVisibility(View.VISIBLE);
					}
					ll_layout.setVisibility(View.GONE);
					mRv1.setVisibility(View.VISIBLE);
					mTvCkSwitch.setText("商品列表");
					type1 = true;
				}
				break;
			// mMonth and mDay are stored before the check, so the picker reopens on the last
			// picked month and day. A day after today is refused with a toast and the shown time
			// stays unchanged.
			case R.id.ll_ck_time:
				DatePickerDialog dateDialog = new DatePickerDialog(MarketEditActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int y, int m, int d) {
						mMonth = m;
						mDay = d;
						long stringToDate = DateUtil.getStringToDate(y + "-" + (m + 1) + "-" + d, "yyyy-MM-dd");
						if (stringToDate > mStringToDate) {
							ToastTip.show(MarketEditActivity.this, "选择日期不可超过今天");
						} else
							mTvTime.setText(y + "-" + (m + 1) + "-" + d);
					}
				}, mYear, mMonth, mDay);
				dateDialog.show();
				break;
			case R.id.tv_ck_add_depot:
				getDepotPop1();
				break;
			// Storage read and write must both be granted before the picker opens for one to three
			// PNG images with camera capture; the result comes back in onActivityResult under
			// CHOOSE_REQUEST. A permanent denial also opens the app's permission settings.
			case R.id.iv_ck_img:
				XXPermissions.with(MarketEditActivity.this)
						.permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
						.request(new OnPermission() {
							@Override
							public void hasPermission(List<String> granted, boolean isAll) {
								if (isAll) {
									PictureSelector.create(MarketEditActivity.this)
											.openGallery(PictureMimeType.ofImage())
											.theme(R.style.picture_wx_style)
											.maxSelectNum(3)
											.minSelectNum(1)
											.imageSpanCount(4)
											.selectionMode(PictureConfig.MULTIPLE)
											.isCamera(true)
											.isZoomAnim(true)
											.synOrAsy(true)
											.isGif(false)
											.imageFormat(PictureMimeType.PNG)
											.forResult(PictureConfig.CHOOSE_REQUEST);
								} else {
									ToastTip.show(MarketEditActivity.this, "获取权限失败,无法上传图片");
								}
							}

							@Override
							public void noPermission(List<String> denied, boolean quick) {
								if (quick) {
									XXPermissions.startPermissionActivity(MarketEditActivity.this, denied);
									ToastTip.show(MarketEditActivity.this, "获取权限失败,请手动开启读写手机存储权限");
								} else {
									ToastTip.show(MarketEditActivity.this, "获取权限失败,无法上传图片");
								}
							}
						});

				break;
			case R.id.tv_ck_purchase:
				// Compares the whole label text, so it depends on setNum's exact format.
				if (mTvNum.getText().toString().equals("总数量: 0")) {
					ToastTip.show(MarketEditActivity.this, "请选择商品");
					return;
				}
				boolean status = true;
				// Every warehouse row for this type must hold at least one goods line; a null,
				// empty or "[]" list blocks submission.
				List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
				for (PurchaseDepotBean bean : depotBeanList) {
					if (bean.getList() == null || bean.getList().isEmpty() || bean.getList().equals("[]")) {
						status = false;
					}
				}
				if (!status) {
					ToastTip.show(MarketEditActivity.this, "请补齐仓库商品");
					return;
				}
				// The button is disabled to block a double submit, and is then handed to each
				// presenter call.
				view.setEnabled(false);
				if (mJsonImgArray.length() > 0) {
					//删除图片
					mPresenter.delImg(mJsonImgArray.toString());
				}
				List<LocalMedia> localMedia = new ArrayList<>();
				List<String> imgList = new ArrayList<>();
				// Splits images by path: "https" paths are kept as URLs, and all others must be
				// uploaded first.
				for (LocalMedia media : selectList) {
					KLog.e(media.getPath());
					if (!media.getPath().contains("https")) {
						localMedia.add(media);
					} else {
						imgList.add(media.getPath());
					}
				}
				// With no images at all, sales-order mode calls editPurchase with an empty image
				// argument and adjust mode calls changeGoods with an empty list. Example: "总数量:
				// 12" becomes "12" and "¥35.00" becomes "35.00".
				if (imgList.isEmpty() && localMedia.isEmpty()) {
					KLog.e("没有图片");
					if (mType.equals("1")) {//修改销售单
						mPresenter.editPurchase(getIntent().getIntExtra("edit_id", 0) + "", mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(), "", view);
					} else {//调整商品
						mPresenter.changeGoods(getIntent().getIntExtra("edit_id", 0) + "", mTvPrice.getText().toString().replaceAll("¥", ""),
								mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), new ArrayList<>(), view);
					}
				} else if (!localMedia.isEmpty()) {
					KLog.e("有本地图片");
					//上传图片
					mPresenter.uploadImg(getIntent().getIntExtra("edit_id", 0), localMedia, imgList, mTvNum.getText().toString().replaceAll("总数量: ", ""), mTvPrice.getText().toString().replaceAll("¥", ""), mEtNode.getText().toString(),
							"", "", "", "", "", "", "", "", "", "", view, 3);
				} else {
					KLog.e("有网络图片");
					mPresenter.changeGoods(getIntent().getIntExtra("edit_id", 0) + "", mTvPrice.getText().toString().replaceAll("¥", ""),
							mTvNum.getText().toString().replaceAll("总数量: ", ""), mEtNode.getText().toString(), mTvTime.getText().toString(), imgList, view);
				}
				break;
		}
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_market_task_add;
	}

	@Override
	public void showLoading() {
		LoadingDialog.showLoadingDialog(MarketEditActivity.this);
	}

	@Override
	public void hideLoading() {
		LoadingDialog.cancelLoadingDialog();
	}

	//添加仓库弹窗
	private void getDepotPop1() {
		List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
		List<PurchaseDepotBean> data = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
		if (!data.isEmpty()) {
			for (PurchaseDepotBean dataBean : data) {
				for (int i = 0; i < inventoryBeans.size(); i++) {
					if (dataBean.getDepot_id().equals(inventoryBeans.get(i).getId() + "")) {
						inventoryBeans.remove(i);
					}
				}
			}
			if (inventoryBeans.isEmpty()) {
				ToastTip.show(MarketEditActivity.this, "暂无可用仓库");
				return;
			}
			mAddPop.setData(inventoryBeans);
		} else {
			mAddPop.setData(mDepotList);
		}
		mAddPop.showPopupWindow();
	}

	//切换仓库弹窗
	private void getDepotPop2(String appoint) {
		List<InventoryBean> inventoryBeans = new ArrayList<>(mDepotList);
		List<PurchaseInfoBean> data = com.alibaba.fastjson.JSONArray.parseArray(appoint, PurchaseInfoBean.class);
		if (!data.isEmpty()) {
			for (PurchaseInfoBean dataBean : data) {
				for (int i = 0; i < inventoryBeans.size(); i++) {
					if (dataBean.getDepot_id().equals(inventoryBeans.get(i).getId() + "")) {
						inventoryBeans.remove(i);
					}
				}
			}
			if (inventoryBeans.isEmpty()) {
				ToastTip.show(MarketEditActivity.this, "暂无可用仓库");
				return;
			}
			mAddPop.setData(inventoryBeans);
		} else {
			mAddPop.setData(mDepotList);
		}
		mAddPop.showPopupWindow();
	}

	/**
	 * Child screens save warehouse and goods rows to the database, so both lists and totals are
	 * rebuilt on every return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		show_activity_status = true;
		setData();
	}

	/**
	 * Loads this type's warehouse rows newest first into rv1, then groups their non-deleted goods
	 * lines by goods_id into one PurchaseDepotBean per item for rv2. Each group takes its name,
	 * price, image and order from the first warehouse seen and gets one entry per warehouse, whose
	 * depot_number is the sum of nonzero size counts. Example: goods G with 2+1 in A and 4 in B
	 * becomes one row with entries "3" and "4".
	 */
	private void setData() {
		List<PurchaseDepotBean> data = LitePal.where("type = ?", mText_type).order("id desc").find(PurchaseDepotBean.class);
		mPurchaseAdd1Adapter.setNewData(data);

		List<PurchaseDepotBean> appointBeanList = new ArrayList<>();
		HashMap<String, PurchaseDepotBean> hashMap = new HashMap<>();
		for (PurchaseDepotBean dataBean : data) {
			List<PurchaseInfoBean> appointList = com.alibaba.fastjson.JSONArray.parseArray(dataBean.getList(), PurchaseInfoBean.class);
			if (appointList == null || appointList.isEmpty()) {

			} else {
				for (PurchaseInfoBean appointPurchaseBean : appointList) {
					if (!appointPurchaseBean.isGoods_del()) {
						// The item is already grouped: its stored entry list is parsed,
						// re-serialized and extended with this warehouse's entry before being put
						// back under the same key.
						if (hashMap.get(appointPurchaseBean.getGoods_id()) != null) {
							PurchaseDepotBean depotBean = hashMap.get(appointPurchaseBean.getGoods_id());//商品列表
							List<PurchaseInfoBean> appointList_cod = com.alibaba.fastjson.JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
							PurchaseInfoBean informationBean = new PurchaseInfoBean();
							informationBean.setStatus(appointPurchaseBean.isStatus());
							informationBean.setDepot_id(dataBean.getDepot_id());
							informationBean.setGoods_id(appointPurchaseBean.getGoods_id());
							informationBean.setDepot_name(dataBean.getDepot_name());
							informationBean.setSizeParentList(appointPurchaseBean.getSizeParentList());
							informationBean.setColorIsTop(appointPurchaseBean.isColorIsTop());
							informationBean.setLock_color(appointPurchaseBean.isLock_color());
							informationBean.setLock_size(appointPurchaseBean.isLock_size());
							//仓库当前商品数量
							int total = 0;
							for (PurchaseInfoBean.SizeParentListBean appointSizeParentListBean : appointPurchaseBean.getSizeParentList()) {
								for (PurchaseInfoBean.SizeParentListBean.SizeListBean appointSizeListBean : appointSizeParentListBean.getSizeList()) {
									if (appointSizeListBean.getNum() != 0)
										total += appointSizeListBean.getNum();
								}
							}
							informationBean.setDepot_number(total + "");
							List<String> infoList = new ArrayList<>();
							for (PurchaseInfoBean informationBean1 : appointList_cod) {
								String json = new Gson().toJson(informationBean1);
								infoList.add(json);
							}
							String json = new Gson().toJson(informationBean);
							infoList.add(json);
							depotBean.setList(infoList.toString());
							hashMap.put(appointPurchaseBean.getGoods_id(), depotBean);
						} else {
							// First time this goods item is seen: a new group row is created with
							// a single entry for this warehouse.
							PurchaseDepotBean depotBean = new PurchaseDepotBean();
							int total = 0;
							for (PurchaseInfoBean.SizeParentListBean appointSizeParentListBean : appointPurchaseBean.getSizeParentList()) {
								for (PurchaseInfoBean.SizeParentListBean.SizeListBean appointSizeListBean : appointSizeParentListBean.getSizeList()) {
									if (appointSizeListBean.getNum() != 0)
										total += appointSizeListBean.getNum();
								}
							}
							depotBean.setStatus(appointPurchaseBean.isStatus());
							depotBean.setGoods_id(appointPurchaseBean.getGoods_id());
							depotBean.setGoods_price(appointPurchaseBean.getGoods_price());
							depotBean.setGoods_name(appointPurchaseBean.getGoods_name());
							depotBean.setGoods_img(appointPurchaseBean.getGoods_img());
							depotBean.setGoods_order(appointPurchaseBean.getGoods_order());
							depotBean.setType(mText_type);
							PurchaseInfoBean informationBean = new PurchaseInfoBean();
							informationBean.setGoods_id(appointPurchaseBean.getGoods_id());
							informationBean.setDepot_id(dataBean.getDepot_id());
							informationBean.setDepot_name(dataBean.getDepot_name());
							informationBean.setDepot_number(total + "");
							informationBean.setStatus(appointPurchaseBean.isStatus());
							informationBean.setSizeParentList(appointPurchaseBean.getSizeParentList());
							informationBean.setColorIsTop(appointPurchaseBean.isColorIsTop());
							informationBean.setLock_color(appointPurchaseBean.isLock_color());
							informationBean.setLock_size(appointPurchaseBean.isLock_size());
							List<String> infoList = new ArrayList<>();
							String json = new Gson().toJson(informationBean);
							infoList.add(json);
							depotBean.setList(infoList.toString());
							hashMap.put(appointPurchaseBean.getGoods_id(), depotBean);
						}
					}
				}
			}
		}
		// HashMap iteration order is unspecified, so rv2 rows need not follow the newest-first
		// order of rv1.
		for (Object key : hashMap.keySet()) {
			appointBeanList.add(hashMap.get(key));
		}
		KLog.e(appointBeanList.toString());
		mPurchaseAdd2Adapter.setNewData(appointBeanList);
		setNum();
	}

	/**
	 * 数量
	 */
	public void setNum() {
		List<PurchaseDepotBean> depotBeanList = LitePal.where("type = ?", mText_type).find(PurchaseDepotBean.class);
		if (!depotBeanList.isEmpty()) {
			double total_money = 0;
			int total_num = 0;
			for (PurchaseDepotBean depotBean : depotBeanList) {
				List<PurchaseInfoBean> appointList_cod = com.alibaba.fastjson.JSONArray.parseArray(depotBean.getList(), PurchaseInfoBean.class);
				if (appointList_cod == null || appointList_cod.isEmpty()) {

				} else {
					for (PurchaseInfoBean purchaseInfoBean : appointList_cod) {
						if (!purchaseInfoBean.isGoods_del()) {
							Double goods_price = Double.valueOf(purchaseInfoBean.getGoods_price());
							int total = 0;
							for (PurchaseInfoBean.SizeParentListBean purchaseInfoBeanSizeParentList : purchaseInfoBean.getSizeParentList()) {
								for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : purchaseInfoBeanSizeParentList.getSizeList()) {
									if (sizeListBean.getNum() != 0) {
										total += sizeListBean.getNum();
										total_num += sizeListBean.getNum();
									}
								}
							}
							total_money += goods_price * total;
						}
					}
				}
			}
			mTvNum.setText("总数量: " + total_num);
			mTvPrice.setText("¥" + RxStTool.Twoplaces(total_money));
			mLlLayoutTime.setVisibility(View.VISIBLE);
		} else {
			mTvNum.setText("总数量: " + 0);
			mTvPrice.setText("¥0.00");
		}


	}

	/**
	 * Takes the flagged warehouse (the last one if several were flagged). A scan is dropped when
	 * it is empty, when there are no warehouses or none is flagged, or when the toggle text is not
	 * "商品列表". Otherwise the note dialog is closed, the barcode is kept for loadData and the goods
	 * are looked up with the "sales_id" pref.
	 */
	public void onScanSuccess(String result) {
		int scan_type = -1;
		if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
			for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
				if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
					scan_type = i;
				}
			}
		}
		if (result.isEmpty() || mPurchaseAdd1Adapter.getData().isEmpty() || scan_type == -1 || !mTvCkSwitch.getText().equals("商品列表"))
			return;
		if (mBuilder_phone_show != null)
			mBuilder_phone_show.dismiss();
		mBarcode = result;
		mPresenter.getSalesGoods(result, RxSPTool.getString(MarketEditActivity.this, "sales_id"));
	}

	/**
	 * Looks up the flagged warehouse again because flags may change between scan and response, and
	 * returns if none is flagged. That warehouse and the barcode go into prefs; exactly one match
	 * opens the quantity screen directly, while zero or several open the selection screen.
	 */
	@Override
	public void loadData(List<SelectGoodsBean.ListBean> list) {
		int scan_type = -1;
		if (!mPurchaseAdd1Adapter.getData().isEmpty()) {
			for (int i = 0; i < mPurchaseAdd1Adapter.getData().size(); i++) {
				if (mPurchaseAdd1Adapter.getData().get(i).isCode_status()) {
					scan_type = i;
				}
			}
		}
		if (scan_type == -1)
			return;
		KLog.e(list.size() + "");
		RxSPTool.putString(MarketEditActivity.this, "warehouse_id", "" + mPurchaseAdd1Adapter.getData().get(scan_type).getDepot_id());
		RxSPTool.putString(MarketEditActivity.this, "warehouse_name", "" + mPurchaseAdd1Adapter.getData().get(scan_type).getDepot_name());
		RxSPTool.putString(MarketEditActivity.this, "qrcode", mBarcode);
		if (list.size() == 1) {
			go_number(list);
		} else {
			ArmsUtils.startActivity(MarketSelGoods1Activity.class);
		}
	}

	/**
	 * Color and size locks are true if any of the three level flags is set. The price comes from a
	 * pending TransferEditNew1Bean for this goods and type, then lastPrice, then the discount for
	 * the "client_level" pref. Level 1 tries 1, 2, 3 and skips "0.0"; level 2 tries 2 then 3;
	 * level 3 uses 3; other levels send no price. Example: level "1" with level1 "0.0" and level2
	 * "88.0" sends "88.0".
	 */
	private void go_number(List<SelectGoodsBean.ListBean> listBean) {
		boolean lockColor1 = listBean.get(0).isLevel1BlockColor();
		if (listBean.get(0).isLevel2BlockColor()) {
			lockColor1 = true;
		}
		if (listBean.get(0).isLevel3BlockColor()) {
			lockColor1 = true;
		}
		boolean lockSize1 = listBean.get(0).isLevel1BlockSize();
		if (listBean.get(0).isLevel2BlockSize()) {
			lockSize1 = true;
		}
		if (listBean.get(0).isLevel3BlockSize()) {
			lockSize1 = true;
		}
		Intent intent = new Intent(MarketEditActivity.this, MarketSelGoods2Activity.class);
		intent.putExtra("type", "1");
		intent.putExtra("goods_id", "" + listBean.get(0).getId());
		intent.putExtra("goodsNo", listBean.get(0).getGoodsNo());
		intent.putExtra("goodsName", listBean.get(0).getGoodsName());
		//商品详情特殊赋值
		List<TransferEditNew1Bean> total_list = LitePal.where("goodsid = ? and type = ?", listBean.get(0).getId() + "", mText_type).limit(1).find(TransferEditNew1Bean.class);
		if (!total_list.isEmpty()) {
			intent.putExtra("goodsPrice", total_list.get(0).getRetailPrice());
		} else {
			if (!TextUtils.isEmpty(listBean.get(0).getLastPrice())) {
				intent.putExtra("goodsPrice", listBean.get(0).getLastPrice());
			} else {
				switch (RxSPTool.getString(MarketEditActivity.this, "client_level")) {
					case "1":
						// The zero test is a text match against "0.0", so other spellings of zero
						// count as prices.
						if (listBean.get(0).getLevel1DiscountMoney().equals("0.0")) {
							if (listBean.get(0).getLevel2DiscountMoney().equals("0.0")) {
								if (!(listBean.get(0).getLevel3DiscountMoney().equals("0.0"))) {
									intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel3DiscountMoney());
								}
							} else {
								intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel2DiscountMoney());
							}
						} else {
							intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel1DiscountMoney());
						}
						break;
					case "2":
						if (listBean.get(0).getLevel2DiscountMoney().equals("0.0")) {
							if (!(listBean.get(0).getLevel3DiscountMoney().equals("0.0"))) {
								intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel3DiscountMoney());
							}
						} else {
							intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel2DiscountMoney());
						}
						break;
					case "3":
						intent.putExtra("goodsPrice", "" + listBean.get(0).getLevel3DiscountMoney());
						break;
				}
			}
		}
		// All three level prices and lastPrice are sent whatever price was chosen above.
		intent.putExtra("levelMoney1", listBean.get(0).getLevel1DiscountMoney());
		intent.putExtra("levelMoney2", listBean.get(0).getLevel2DiscountMoney());
		intent.putExtra("levelMoney3", listBean.get(0).getLevel3DiscountMoney());
		intent.putExtra("lastPrice", listBean.get(0).getLastPrice());
		intent.putExtra("lockColor", lockColor1);
		intent.putExtra("lockSize", lockSize1);
		intent.putExtra("goodsMainImg", listBean.get(0).getGoodsMainImg());
		intent.putExtra("colorIsTop", listBean.get(0).isColorIsTop());
		// The spec list of the single match is passed whole as a Serializable extra for the
		// quantity screen.
		intent.putExtra("specList", (Serializable) listBean.get(0).getSpecList());
		startActivity(intent);
	}
}
