package com.lorrirel.mall.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.MessageUnReadCount;
import com.lorrirel.mall.bean.NotificationBean;
import com.lorrirel.mall.bean.ServicesOrdinanceUpdateBean;
import com.lorrirel.mall.bean.VersionBean;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.databinding.ActivityMainBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.VersionRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.network.response.SimpleDataResponseObserver;
import com.lorrirel.mall.ui.base.ActivityBase;
import com.lorrirel.mall.ui.basket.BasketListPageViewModel;
import com.lorrirel.mall.ui.dialog.ServicesAgreementDialog;
import com.lorrirel.mall.ui.dialog.UpdateDialogFragment;
import com.lorrirel.mall.ui.manage.MessageListActivity;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.mall.ui.tab.AuthorizeFragment;
import com.lorrirel.mall.ui.tab.HomeFragment;
import com.lorrirel.mall.ui.tab.MineFragment;
import com.lorrirel.mall.ui.tab.ProductFragment;
import com.lorrirel.mall.ui.tab.ProgrammeFragment;
import com.lorrirel.mall.util.ContextUtils;
import com.lorrirel.mall.util.DateUtils;
import com.lorrirel.mall.util.SystemBarCompatUtils;
import com.lorrirel.mall.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Hosts the five bottom-navigation tabs as fragments that are hidden and shown rather than
 * replaced, so each tab keeps its state. It puts an unread-message badge on the last tab. After a
 * launch from the welcome screen it runs a startup chain: the service agreement check, then the
 * version check, then any notification carried in the intent.
 */
public class MainActivity extends ActivityBase implements ServicesAgreementDialog.OnServicesAgreementListener {

    /**
     * Tab indexes are also positions in tabs and mFragments, so all three orders must stay
     * aligned.
     */
    public static final int TAB_INDEX_HOME = 0;
    public static final int TAB_INDEX_PRODUCT = 1;
    public static final int TAB_INDEX_AUTHORIZE = 2;
    public static final int TAB_INDEX_PROGRAMME = 3;
    public static final int TAB_INDEX_MINE = 4;

    public static final String SOURCE_TYPE_WELCOME = "SOURCE_TYPE_WELCOME";
    private static final String TAG = "MainActivity";
    /**
     * Menu item ids in tab-index order; setSelectedTab and getSelectIndex convert between ids and
     * indexes through this array.
     */
    private static final int[] tabs = new int[]{
            R.id.navigation_home, R.id.navigation_product, R.id.navigation_authorize, R.id.navigation_programme, R.id.navigation_mine
    };
    private ActivityMainBinding binding;
    private List<Fragment> mFragments;
    private Fragment currentFragment;
    private Fragment hideFragment;
    private int lastPosition = 0;
    private BasketListPageViewModel basketListPageViewModel;
    private UserViewModel userViewModel;
    private View messageCountView;
    /**
     * Time of the first back press on the home tab; 0 means no exit press is pending.
     */
    private long lastTimeStamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarCompatUtils.setScreenImmerse(this);

        // Restores the tab shown before recreation; setSelectedFragment then finds its fragment by
        // tag instead of adding a second copy.
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("state_pageIndex", 0);
        }

        // Both view models are scoped to the application, so basket and unread-count state outlive
        // this activity and are shared with other screens that use the same owner.
        basketListPageViewModel = new ViewModelProvider((MallApplication) getApplication(), new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(BasketListPageViewModel.class);

        userViewModel = new ViewModelProvider((MallApplication) getApplication(), new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(UserViewModel.class);

        // mFragments must be filled before the first setSelectedFragment call below.
        initData();
        ColorStateList colorStateList = getResources().getColorStateList(R.color.bottom_navigation_item_selector);
        binding.navView.setItemTextColor(colorStateList);
        // Fires for taps and for setSelectedItemId alike; returning true lets the view mark the
        // item as selected.
        binding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                switch (itemId) {
                    case R.id.navigation_authorize:
                        setSelectedFragment(TAB_INDEX_AUTHORIZE);
                        break;

                    case R.id.navigation_home:
                        setSelectedFragment(TAB_INDEX_HOME);
                        break;

                    case R.id.navigation_mine:
                        setSelectedFragment(TAB_INDEX_MINE);
                        break;

                    case R.id.navigation_product:
                        setSelectedFragment(TAB_INDEX_PRODUCT);
                        break;

                    case R.id.navigation_programme:
                        setSelectedFragment(TAB_INDEX_PROGRAMME);
                        break;
                }
                return true;
            }
        });
        // Here position equals lastPosition, so only the add branch can run: it adds the starting
        // fragment unless one was restored.
        setSelectedFragment(lastPosition);

        // A caller can open a given tab with this extra; 0, negative or missing values leave the
        // tab unchanged, and values of 5 or more would overrun tabs.
        int index = getIntent().getIntExtra("constant_index", -1);
        if (index > 0) {
            setSelectedTab(index);
        }
        basketListPageViewModel.refreshData(false);
        // The startup chain runs only on a fresh start, so dialogs and the notification jump are
        // not repeated after recreation.
        if (savedInstanceState == null) {

            if (SOURCE_TYPE_WELCOME.equals(getIntent().getStringExtra("constant_type"))) {

                checkAgreeServices();
            } else {
                startNotification();
            }
        }
        // The badge goes on the fifth item view (index 4, the mine tab). This relies on the menu
        // view being the first child, with item views in menu order. If the lookup fails,
        // messageCountView stays null and updateMessageCount does nothing.
        View messageCountView = View.inflate(this, R.layout.view_message_count, null);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.navView.getChildAt(0);
        Log.e(TAG, "menuView=" + menuView);
        View view = menuView.getChildAt(4);
        Log.e(TAG, "view=" + view);
        if (view instanceof BottomNavigationItemView) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) view;
            itemView.addView(messageCountView);
            this.messageCountView = messageCountView;

            // Shows a count the shared view model already holds before the refresh below
            // completes.
            if (userViewModel.getMessageUnReadCount() != null) {
                updateMessageCount(userViewModel.getMessageUnReadCount());
            }
        }
        userViewModel.getMessageUnReadCountData().observe(this, new Observer<MessageUnReadCount>() {
            @Override
            public void onChanged(MessageUnReadCount messageUnReadCount) {
                updateMessageCount(messageUnReadCount);
            }
        });
        userViewModel.refreshMessageUnRead();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int index = intent.getIntExtra("constant_index", -1);
        if (index > 0) {
            setSelectedTab(index);
        }
    }

    @Override
    public void onBackPressed() {

        // From any other tab, back returns to home first. On home, a second press within 8000 ms
        // exits. Example: a press at 0 ms shows the toast, and a press at 5000 ms exits. A press
        // at 9000 ms instead shows the toast again and restarts the window.
        int pageIndex = getSelectIndex();
        if (pageIndex > 0) {

            setSelectedTab(0);
            // Leaving another tab clears the window, so the next press on home only arms the exit.
            lastTimeStamp = 0;
        } else {
            long timeStamp = System.currentTimeMillis();
            if (lastTimeStamp > 0 && (timeStamp - lastTimeStamp) < 8000) {

                super.onBackPressed();
            } else {
                lastTimeStamp = timeStamp;
                ToastUtils.showToast(this, R.string.press_more_time_to_exit);
            }
        }
    }

    /**
     * Counts above 99 show as "99+", e.g. 150 gives "99+" and 7 gives "7"; a count of 0 or a null
     * value hides the badge.
     */
    private void updateMessageCount(MessageUnReadCount messageUnReadCount) {
        if (messageCountView != null) {
            TextView countText = messageCountView.findViewById(R.id.count_text);
            if (messageUnReadCount != null) {
                countText.setText(messageUnReadCount.getMessageCount() > 99 ? "99+" : String.valueOf(messageUnReadCount.getMessageCount()));
                countText.setVisibility(messageUnReadCount.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
            } else {

                countText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * index must be 0 to 4; selecting the id fires the listener, which swaps the fragment.
     */
    public void setSelectedTab(int index) {

        binding.navView.setSelectedItemId(tabs[index]);
    }

    private int getSelectIndex() {
        int selectItemId = binding.navView.getSelectedItemId();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == selectItemId) {
                return i;
            }
        }
        // Falls back to home when the selected id is not in tabs.
        return 0;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("state_pageIndex", lastPosition);
    }

    /**
     * New instances are made on every create; after recreation they are only used for tabs whose
     * fragment was not restored.
     */
    private void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new ProductFragment());
        mFragments.add(new AuthorizeFragment());
        mFragments.add(new ProgrammeFragment());
        mFragments.add(new MineFragment());
    }


    /**
     * 切换页面
     */
    private void setSelectedFragment(int position) {

        // Fragments are tagged "fragment" plus their position. Switching hides the previous tab's
        // fragment, then shows the new one or adds it if missing.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looking up by tag before using mFragments lets a restored fragment be reused instead of
        // adding a duplicate.
        currentFragment = fragmentManager.findFragmentByTag("fragment" + position);
        hideFragment = fragmentManager.findFragmentByTag("fragment" + lastPosition);
        if (position != lastPosition) {
            if (hideFragment != null) {
                transaction.hide(hideFragment);
            }
            if (currentFragment == null) {
                currentFragment = mFragments.get(position);
                transaction.add(R.id.nav_host_fragment_activity_main, currentFragment, "fragment" + position);

            } else {
                transaction.show(currentFragment);
            }
        }

        // This covers the first display and recreation; a fragment is added only when none carries
        // the tag.
        if (position == lastPosition) {
            if (currentFragment == null) {

                currentFragment = mFragments.get(position);
                transaction.add(R.id.nav_host_fragment_activity_main, currentFragment, "fragment" + position);
            }
        }
        transaction.commit();
        lastPosition = position;
    }

    /**
     * The date is stored only when an update dialog is shown. A newer version is therefore offered
     * at most once per date, and a day with nothing newer is checked again on the next launch.
     */
    private void checkNewVersion() {

        String lastVersionDate = Configuration.get().getLastCheckVersionDate();

        String currentData = DateUtils.getCurrentData();
        if (lastVersionDate == null || !lastVersionDate.equals(currentData)) {
            VersionRequestBody versionRequestBody = new VersionRequestBody();
            NetWorkManager.getCommonService()
                    .getLatestVersion(versionRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new DataResponseObserver<VersionBean>(getApplication()) {
                        @Override
                        public void onResponseResult(ResponseResult<VersionBean> responseResult) {

                            if (responseResult.isSuccess()) {
                                if (responseResult.getData() != null) {
                                    // Only a strictly higher server version code shows the dialog;
                                    // equal or lower codes fall through.
                                    if (ContextUtils.getVersionCode(MainActivity.this) < responseResult.getData().getVersionCode()) {

                                        Configuration.get().setLastCheckVersionDate(currentData);
                                        UpdateDialogFragment.showDialog(MainActivity.this, responseResult.getData(), true);
                                        return;
                                    }
                                }
                            }

                            // Reached for every result that does not show the update dialog, so
                            // the notification jump never opens over it.
                            startNotification();
                        }
                    });
        } else {
            startNotification();
        }
    }

    /**
     * Opens the message list only when the launch intent carries a notification.
     */
    private void startNotification() {
        NotificationBean notificationBean = getIntent().getParcelableExtra("constant_notification");
        if (notificationBean != null) {
            MessageListActivity.startActivity(MainActivity.this, notificationBean);
        }
    }

    /**
     * Shows the agreement dialog when any entry has isAgree == 0. Otherwise the chain continues
     * straight to the version check; after the dialog it resumes in onServicesAgreement.
     */
    private void checkAgreeServices() {

        NetWorkManager.getCommonService()
                .checkServicesOrdinance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this)))
                .subscribe(new DataResponseObserver<List<ServicesOrdinanceUpdateBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<List<ServicesOrdinanceUpdateBean>> responseResult) {

                        boolean isShow = false;
                        if (responseResult.isSuccess() && responseResult.getData() != null) {

                            List<ServicesOrdinanceUpdateBean> list = responseResult.getData().stream().filter(item -> item.isAgree() == 0).collect(Collectors.toList());
                            if (list != null && !list.isEmpty()) {

                                isShow = true;
                                ServicesAgreementDialog.show(MainActivity.this, MainActivity.this);
                            }
                        }

                        if (!isShow) {
                            checkNewVersion();
                        }
                    }
                });
    }

    @Override
    public void onServicesAgreement(ServicesAgreementDialog serviceDialog) {
        // The version check below starts without waiting for this request to finish.
        NetWorkManager.getCommonService()
                .agreeServicesOrdinance()
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this)))
                .subscribe(new SimpleDataResponseObserver(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult responseResult) {

                    }
                });

        checkNewVersion();
    }

}
