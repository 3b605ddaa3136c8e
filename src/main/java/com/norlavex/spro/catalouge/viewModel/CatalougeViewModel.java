/*
 * Holds the catalogue screen's state and links the remote catalogue service, a local catalogue
 * table and LiveData observers. init must run first, because it creates the OrderDao, User and
 * LiveData holders that every other method uses. fetchCatalouge downloads the items and sales
 * groups for a group, posts them to observers and then rewrites the local table.
 * getProductCategoryList reads the posted list, while getItemsByCategory reads back from the local
 * table, so filtering sees what the last successful fetch stored.
 */
package com.norlavex.spro.catalouge.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norlavex.spro.catalouge.model.CatalogResponse;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CatalougeViewModel extends ViewModel {
    private List<CatalogResponse.ItemCatalouge> items;
    private CatalogResponse.ItemCatalouge selectedItems;
    private OrderDao dao;
    private CatalogResponse.ItemCatalouge item;
    private MutableLiveData<List<CatalogResponse.ItemCatalouge>> catalouges;
    public MutableLiveData<List<CatalogResponse.Slgp>> salesGroupList;
    private int selectedCategory;

    private Context context;
    private User user;

    /**
     * Run this before any other method, since dao, user and context stay null until it does. It
     * also starts selectedItems as an empty item rather than null.
     */
    public void init(Context context) {
        this.context = context;
        dao = new OrderDao(context);
        item = new CatalogResponse.ItemCatalouge();
        items = new ArrayList<>();
        selectedItems = new CatalogResponse.ItemCatalouge();
        user = new User(context);
        catalouges = new MutableLiveData<>();
        salesGroupList = new MutableLiveData<>();
    }

    /**
     * If this runs before init, observers attach to a holder that init then replaces with a new
     * one.
     */
    public MutableLiveData<List<CatalogResponse.ItemCatalouge>> getObservable() {
        if (catalouges == null) {
            catalouges = new MutableLiveData<>();
        }
        return catalouges;
    }

    public CatalogResponse.ItemCatalouge getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(CatalogResponse.ItemCatalouge selectedItems) {
        this.selectedItems = selectedItems;
    }


    public int getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(int selectedCategory) {
        this.selectedCategory = selectedCategory;
    }


    /**
     * Call this only after a fetch has posted a list, because the loop reads catalouges.getValue()
     * directly. "All" goes first, then each distinct name in first-seen order, so categories A, B,
     * A give [All, A, B].
     */
    public List<String> getProductCategoryList() {
        List<String> list = new ArrayList<>();
        list.add(0, "All");
        for (CatalogResponse.ItemCatalouge catalouge : catalouges.getValue()) {
            if (!list.contains(catalouge.getItemCategoryName()))
                list.add(catalouge.getItemCategoryName());
        }

        return list;

    }

    public List<CatalogResponse.Slgp> getSalesGroups() {
        return salesGroupList.getValue();
    }

    /**
     * The "All" match is case-sensitive. It returns the whole cached table, or an empty list if
     * the table is empty.
     */
    public List<CatalogResponse.ItemCatalouge> getItemsByCategory(String categoryName) {
        List<CatalogResponse.ItemCatalouge> list = new ArrayList<>();
        if (!categoryName.equals("All")) {
            items = dao.getProductCatalougesByCategory(categoryName);
            if (!items.isEmpty()) {
                for (CatalogResponse.ItemCatalouge catalouge : items) {
                    // Rows returned by the DAO query are filtered again by a case-insensitive name
                    // match. Locale.ROOT keeps lowercasing the same on every device locale.
                    if (catalouge.getItemCategoryName().toLowerCase(Locale.ROOT).equals(categoryName.toLowerCase(Locale.ROOT))) {
                        list.add(catalouge);
                    }
                }
            }
        } else {
            items = dao.getProductCatalouges();
            if (!items.isEmpty()) {
                return items;
            }
        }
        return list;
    }


    /**
     * When offline, this only shows a toast, and nothing is fetched or cleared.
     */
    public void fetchCatalouge(int groupId) {
        if (user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(context);
            ApiInterface.Companion.create()
                    .fetchCatalougeItems(user.getCountryId(), user.getEmpId(), groupId)
                    .enqueue(new Callback<CatalogResponse>() {
                        @Override
                        public void onResponse(Call<CatalogResponse> call, Response<CatalogResponse> response) {
                            DialogManager.hideProgressDialog();
                            // A null body leaves items, the LiveData and the cached table
                            // unchanged.
                            if (response.body() != null) {

                                items = response.body().getProducts();
                                catalouges.postValue(items);

                                salesGroupList.postValue(response.body().getSlgpList());

                                // replace the cached catalogue with the fresh one
                                dao.clearTable("tbld_product_catalouge");
                                // The table is cleared first, so after this loop it holds only
                                // this response's items.
                                for (CatalogResponse.ItemCatalouge catalouge : items) {

                                    dao.insertProductCatalouge(catalouge);

                                }


                            } else {
                                Utils.showToast(context, "Data Item Not Found !!");
                            }
                        }


                        @Override
                        public void onFailure(Call<CatalogResponse> call, Throwable t) {
                            DialogManager.hideProgressDialog();
                            // On failure the LiveData and the cached table keep their previous
                            // contents.
                            Utils.showToast(context, t.getMessage());
                            Timber.d("fafdacataloge:: " + t.getLocalizedMessage());
                        }
                    });
        } else
            Utils.showToast(context, "Internet Not Available !");
    }

    public void fetchData(int groupId) {
        fetchCatalouge(groupId);
    }

    /**
     * Passes the item to dao.updateFavorite and returns nothing.
     */
    public void updateFavorite(CatalogResponse.ItemCatalouge ic) {
        dao.updateFavorite(ic);
    }
}
