/*
 * Turns the flat area list from AddressAreaDataUtils into a three-level tree on a background
 * thread and publishes it through LiveData. Loading starts in the constructor, so each instance
 * builds the tree once unless loadAreaData is called again. The picker screen observes
 * getAreaListData and receives the finished list of root areas.
 */
package com.lorrirel.mall.ui.manage.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorrirel.mall.bean.AreaBean;
import com.lorrirel.mall.data.AddressAreaDataUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

public class AddressAreaViewModel extends ViewModel {
    private final MutableLiveData<List<AreaBean>> areaListData = new MutableLiveData<>();

    public AddressAreaViewModel() {
        loadAreaData();
    }

    public void loadAreaData() {
        Single.create(new SingleOnSubscribe<List<AreaBean>>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<List<AreaBean>> emitter) throws Exception {
                        // Every area comes in one flat list, and the tree is rebuilt by matching
                        // each item's parentId against the ids of the level above.
                        List<AreaBean> originList = AddressAreaDataUtils.getAreaList();
                        // Roots are the items whose parentId is null or 0. For example, ids 1
                        // (parent 0), 11 (parent 1) and 111 (parent 11) give root 1 holding 11,
                        // which holds 111.
                        List<AreaBean> resultList = originList.stream().filter(parent -> parent.getParentId() == null ||
                                parent.getParentId() == 0).collect(Collectors.toList());
                        for (AreaBean parent : resultList) {
                            List<AreaBean> china = originList.stream().filter(area -> area.getParentId() != null
                                    && area.getParentId().longValue() == parent.getId()).collect(Collectors.toList());
                            parent.setChildren(china);
                            // Only two levels below the roots are linked, so items nested deeper
                            // end up in no children list. Each level rescans the whole flat list.
                            for (AreaBean city : china) {
                                List<AreaBean> area = originList.stream().filter(
                                        item -> item.getParentId() != null && item.getParentId().longValue() == city.getId()).collect(Collectors.toList());
                                city.setChildren(area);
                            }
                        }
                        // The finished roots are emitted once, and postValue then hands them to
                        // observers of areaListData.
                        emitter.onSuccess(resultList);
                    }
                }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> areaListData.postValue(list));
    }

    public MutableLiveData<List<AreaBean>> getAreaListData() {
        return areaListData;
    }
}
