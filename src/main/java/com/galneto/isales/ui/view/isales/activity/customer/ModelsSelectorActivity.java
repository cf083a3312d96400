/*
 * Lets the user pick a car brand, then a series, then a model from one list view, and returns the
 * three ids plus a combined name to the caller. isKey from the launching extras picks the source.
 * With 1, each level is fetched from its own endpoint, keyed by the parent id; with 2, one nested
 * brand list is fetched once and its series and models are flattened locally. isDatas counts the
 * levels chosen so far and drives both item clicks and back navigation. Each level is shown by
 * copying its list into mDatas, the list the adapter holds.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.ModelsSelectorAdapter;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarMode;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 品牌选择
 */
public class ModelsSelectorActivity extends BaseBeforeActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.lvModels)
  ListView lvModels;


  private String sessionKey; //会话秘钥
  private ModelsSelectorAdapter mAdapter;
  /**
   * The only list the adapter displays, and loadData refills it in place so the adapter's
   * reference stays valid. The three lists below keep each level's rows so onBack can show them
   * again.
   */
  private List<CarBrand> mDatas = new ArrayList<>();
  private List<CarBrand> mBrandDatas = new ArrayList<>();//品牌
  private List<CarBrand> mSeriesDatas = new ArrayList<>();//车系
  private List<CarBrand> mModelsDatas = new ArrayList<>();//车型
  private ACacheUitls mACacheUitls;
  /**
   * Selection depth: 0 shows brands, 1 shows series and 2 shows models, and reaching 3 returns the
   * result. It goes up on every item click and down on every back step.
   */
  private int isDatas = 0;
  /**
   * Built up as the series name, two spaces, then the model name. The brand name is never added.
   */
  private String modelName = "";

  private String brandId, seriesId, modelId;//品牌车系车型ID
  private int isKey = 1;//1全部  2经营

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_models_selector;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Bundle.getInt yields 0 when the key is absent. In that case neither request runs and the
    // list stays empty.
    isKey = extras.getInt("isKey");
    Log.e(TAG, "iskey==" + isKey);

  }

  @Override
  protected void initViewsAndEvents() {
    sessionKey = UserUtils.getInstance(this).getSessionKey();//获取秘钥

    mToolbar.setTitle("");
    tvTitle.setText("选择品牌");
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        onBack();
      }
    });

    mAdapter = new ModelsSelectorAdapter(this, mDatas);
    lvModels.setAdapter(mAdapter);

    mACacheUitls = ACacheUitls.get(this);

    // Only the first level is loaded here. The later levels are loaded from item clicks.
    if (isKey == 1) {
      onRequestBrand();
    } else if (isKey == 2) {
      onRequestThisShop();
    }


    switchSkin();
  }


  private void switchSkin() {
    if (isHaima) {
      mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
      tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
      mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
    } else {
      mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
      mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
    }
  }


  @OnItemClick(R.id.lvModels)
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The count rises before dispatch, so case 1 in the handlers means a brand row was just tapped
    // and the next level must be shown.
    isDatas++;
    if (isKey == 1) {
      onAllLogic(position);
    } else if (isKey == 2) {
      onManagementLogic(position);
    }
  }

  /*==========================
  全部
  ========================== */
  private void onAllLogic(int position) {
    // Example: tapping a brand, then a series named S, then a model named M leaves modelName as S,
    // two spaces, M. brandId, seriesId and modelId are all set before onResult runs.
    switch (isDatas) {
      case 1:
        brandId = mDatas.get(position).getId();
        tvTitle.setText("选择车系");
        loadData(new ArrayList<CarBrand>());
        onRequestSeries();
        break;
      case 2:
        seriesId = mDatas.get(position).getId();
        modelName += mDatas.get(position).getName() + "  ";
        tvTitle.setText("选择车型");
        loadData(new ArrayList<CarBrand>());
        onRequestModels();
        break;
      case 3:
        modelId = mDatas.get(position).getId();
        modelName += mDatas.get(position).getName();
        onResult();
        break;
    }
  }

  /*==========================
  经营
  ========================== */
  private void onManagementLogic(int position) {
    switch (isDatas) {
      case 1:
        brandId = mDatas.get(position).getId();
        tvTitle.setText("选择车系");
        // The series list is built from the brand data already loaded instead of being requested,
        // and then shown.
        onSeriesConverted();
        loadData(mSeriesDatas);
        break;
      case 2:
        seriesId = mDatas.get(position).getId();
        modelName += mDatas.get(position).getName() + "  ";
        tvTitle.setText("选择车型");
        onModelConverted();
        loadData(mModelsDatas);
        break;
      case 3:
        modelId = mDatas.get(position).getId();
        modelName += mDatas.get(position).getName();
        onResult();
        break;
    }
  }


  //返回参数
  private void onResult() {
    // Puts brandId, seriesId, modelId and modelName in the extras, sets RESULT_OK and finishes, so
    // the caller reads them in its result callback.
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("brandId", brandId);
    bundle.putString("seriesId", seriesId);
    bundle.putString("modelId", modelId);
    bundle.putString("modelName", modelName);
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  /*==========================
  网络请求（带缓存）
  ========================== */

  //品牌
  private void onRequestBrand() {
    // The cached string is used only when it is non-empty. Otherwise the list is requested, and
    // the response is cached under BrandData with 1800 passed as its time limit before being
    // parsed. The request runs asynchronously, so the list fills only once onSuccess is called.
    if (TextUtils.isEmpty(mACacheUitls.getAsString("BrandData"))) {
      HttpParams params = new HttpParams();
      params.put("sessionKey", sessionKey);
      OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getBaseBrandList")
        .tag(this)
        .params(params)
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            mACacheUitls.put("BrandData", s, 1800);
            onAnalysisBrandData(s);
          }
        });
    } else {
      onAnalysisBrandData(mACacheUitls.getAsString("BrandData"));
    }
  }

  //解析数据
  private void onAnalysisBrandData(String date) {
    Type type = new TypeToken<ArrayList<CarBrand>>() {
    }.getType();
    // Gson returns null when the text holds no JSON value, and the null check then skips loadData.
    // mBrandDatas is replaced by a new list here rather than refilled.
    mBrandDatas = new Gson().fromJson(date, type);
    if (mBrandDatas != null) {
      loadData(mBrandDatas);
    }
  }

  //车系
  private void onRequestSeries() {
    // 缓存按品牌区分
    final String cacheKey = "SeriesData" + brandId;
    // The cache key includes brandId, so each brand's series are stored separately and one brand's
    // cached entry is never shown for another.
    if (TextUtils.isEmpty(mACacheUitls.getAsString(cacheKey))) {
      HttpParams params = new HttpParams();
      params.put("sessionKey", sessionKey);
      params.put("brandId", brandId);
      OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getBaseSeriesListByBrand")
        .tag(this)
        .params(params)
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            mACacheUitls.put(cacheKey, s, 1800);
            onAnalysisSeriesData(s);
          }
        });
    } else {
      onAnalysisSeriesData(mACacheUitls.getAsString(cacheKey));
    }

  }


  //解析车系
  private void onAnalysisSeriesData(String date) {
    Type type = new TypeToken<ArrayList<CarBrand>>() {
    }.getType();
    mSeriesDatas = new Gson().fromJson(date, type);
    if (mSeriesDatas != null) {
      loadData(mSeriesDatas);
    }
  }

  //车型
  private void onRequestModels() {
    // 缓存按车系区分
    final String cacheKey = "ModelsData" + seriesId;
    // Keyed by seriesId in the same way, so each series has its own cached model list.
    if (TextUtils.isEmpty(mACacheUitls.getAsString(cacheKey))) {
      HttpParams params = new HttpParams();
      params.put("sessionKey", sessionKey);
      params.put("seriesId", seriesId);
      OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getBaseModeListBySeries")
        .tag(this)
        .params(params)
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            mACacheUitls.put(cacheKey, s, 1800);
            onAnalysisModelsData(s);
          }
        });
    } else {
      onAnalysisModelsData(mACacheUitls.getAsString(cacheKey));
    }
  }

  //车型数据解析
  private void onAnalysisModelsData(String date) {
    Type type = new TypeToken<ArrayList<CarBrand>>() {
    }.getType();
    mModelsDatas = new Gson().fromJson(date, type);
    if (mModelsDatas != null) {
      loadData(mModelsDatas);
    }
  }

  //经营

  private void onRequestThisShop() {
    // This mode uses its own cache key, so its brand list never mixes with the full list stored
    // under BrandData.
    if (TextUtils.isEmpty(mACacheUitls.getAsString("ThisShopData"))) {
      HttpParams params = new HttpParams();
      params.put("sessionKey", sessionKey);
      OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getOperBrandDetail")
        .tag(this)
        .params(params)
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            Log.e(TAG,"经营："+s);
            mACacheUitls.put("ThisShopData", s, 1800);
            onAnalysisShopData(s);
          }
        });
    } else {
      onAnalysisShopData(mACacheUitls.getAsString("ThisShopData"));
    }
  }

  //解析本店
  private void onAnalysisShopData(String date) {
    Type type = new TypeToken<List<CarBrand>>() {
    }.getType();
    List<CarBrand> carList = new Gson().fromJson(date, type);
    if (carList != null) {
      // mBrandDatas is refilled in place rather than replaced. It keeps the nested series and
      // model lists that onSeriesConverted and onModelConverted read later.
      mBrandDatas.clear();
      mBrandDatas.addAll(carList);
      loadData(carList);
    }
  }


  /*==========================
  加载数据
  ========================== */
  private void loadData(List<CarBrand> data) {
    // Callers pass the level lists themselves, so the rows are copied rather than assigned.
    // Without the copy, a later clear of mDatas would also empty the level list that onBack needs.
    mDatas.clear();
    mDatas.addAll(data);
    mAdapter.notifyDataSetChanged();
  }


  /*==========================
  返回事件
  ========================== */

  private void onBack() {
    // Back steps up one level: depth 1 shows the brand list again and depth 2 shows the series
    // list. isDatas is decremented afterwards in every case. From depth 1 it returns to 0, so the
    // next item click is handled as a brand choice again.
    switch (isDatas) {
      case 0://finish activity
        finish();
        break;
      case 1://选择品牌
        loadData(mBrandDatas);

        tvTitle.setText("选择品牌");
        break;
      case 2://选择车系
        loadData(mSeriesDatas);
        tvTitle.setText("选择车系");
        // 重新选择车系时清除已拼接的车系名
        modelName = "";
        break;
    }
    isDatas--;
  }


  //重写hardware的Back
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The repeat-count check means holding the back key steps back only once.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBack();
    }
    return false;
  }


/*==========================
属性转换
========================== */

  private void onSeriesConverted() {
    // Flattens the chosen brand's series into CarBrand rows carrying only id and name, so the same
    // adapter can show them. If brandId matches no brand, the list stays empty.
    mSeriesDatas.clear();
    for (CarBrand mDatum : mBrandDatas) {
      if (brandId.equals(mDatum.getId())) {
        for (CarSeries car : mDatum.getSeriesList()) {
          CarBrand carBrand = new CarBrand();
          carBrand.setId(car.getId());
          carBrand.setName(car.getName());
          mSeriesDatas.add(carBrand);
        }
        break;
      }
    }

  }

//转换模型

  private void onModelConverted() {
    // Does the same flattening for the models of the chosen series within the chosen brand. The
    // inner break stops after that series, and nothing is added when either id is not found.
    mModelsDatas.clear();
    for (CarBrand mDatum : mBrandDatas) {
      if (brandId.equals(mDatum.getId())) {
        for (CarSeries car : mDatum.getSeriesList()) {
          if (seriesId.equals(car.getId())) {
            for (CarMode mode : car.getModelList()) {
              CarBrand carBrand = new CarBrand();
              carBrand.setId(mode.getId());
              carBrand.setName(mode.getName());
              mModelsDatas.add(carBrand);
            }
            break;
          }
        }
      }
    }
  }


}
