/*
 * Runs one of five background jobs for AppSearchFragment, picked by type, and either writes
 * results into the fragment's fields or hands them back through runWhenAttached. Type 0 builds the
 * fixed partner list, type 1 loads footer ads and the banner interval, types 2 and 3 read search
 * results through the fragment's DAO fields, and any other type opens the AppDatabase singleton to
 * read phishing apps and APKs. The fragment's DAOs, binding and listeners are used without null
 * checks, so they must be set before run is called.
 */
package app.agreement;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.services.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.work.ActionHandler;
import logging.AppLogger;
import com.solvovio.police.phishingeyes.model.PartnerItem;

/**
 * AppSearchFragment의 백그라운드 작업을 type 값으로 구분해 처리
 */
public final class BackgroundLoader implements Runnable {

    /**
     * @param type 작업 구분 값
     */
    public BackgroundLoader(AppSearchFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    /**
     * Fixed at construction and used only as the switch key in run, so one instance always does
     * the same job.
     */
    public final int type;
    public final AppSearchFragment fragment;

    @Override
    public void run() {

        switch (type) {

            case 0:

                // 파트너 목록 생성
                ArrayList<PartnerItem> result = new ArrayList<>();
                // Each entry pairs a drawable resource with its display label; the order added
                // here is the order passed to setItems.
                result.add(new PartnerItem(R.drawable.partner_shc, "SHC"));
                result.add(new PartnerItem(R.drawable.partner_shb, "SHB"));
                result.add(new PartnerItem(R.drawable.partner_sbi, "SBI"));
                result.add(new PartnerItem(R.drawable.partner_police, "POLICE"));
                result.add(new PartnerItem(R.drawable.partner_bnk, "BNK"));
                result.add(new PartnerItem(R.drawable.partner_korbit, "KORBIT"));
                result.add(new PartnerItem(R.drawable.partner_kcb, "KCB"));
                result.add(new PartnerItem(R.drawable.partner_shsavings, "SHSavings"));
                result.add(new PartnerItem(R.drawable.partner_nhcard, "NhCard"));
                result.add(new PartnerItem(R.drawable.partner_hanasavings, "HANASavings"));
                result.add(new PartnerItem(R.drawable.partner_konai, "KONAI"));
                result.add(new PartnerItem(R.drawable.partner_digiloka, "DIGILOKA"));
                result.add(new PartnerItem(R.drawable.partner_fsi, "FSI"));

                // Unlike the other branches, this result is not routed through runWhenAttached but
                // handed straight to the listener on the running thread.
                fragment.itemSelectListener.setItems(result);
                break;

            case 1:

                // 광고 내용 조회
                try {

                    List<ManageAdvertisementContents> adList = fragment.advertisementDao.getFixedFooter();
                    // Stored on the fragment for ContentCallbacks type 4, whose onEvent replaces a
                    // null list with an empty one before giving it to the banner adapter.
                    fragment.adsList = adList;

                    List<ManageAdvertisement> entityList = fragment.manageAdvertisementDao.getAll();
                    // Only the first ManageAdvertisement row is used; with no rows the pager keeps
                    // its current interval. The cycle is multiplied by 1000 as a long, so a cycle
                    // of 5 gives 5000 without int overflow for large values.
                    if (entityList != null && !entityList.isEmpty()) {

                        ManageAdvertisement entity = entityList.get(0);
                        fragment.binding.adBannerViewPager.setInterval(entity.getAdCycle() * 1000L);
                    }

                    // Reached only if both queries succeed; an exception from either one skips
                    // this refresh and is only logged.
                    fragment.runWhenAttached(new ContentCallbacks(fragment, 4));

                } catch (Exception e) {

                    AppLogger.logError(e);
                }
                break;

            case 2:

                try {

                    ArrayList results = fragment.appSearchDao.getRemoteItems();

                    // 화면 갱신 요청
                    try {

                        // The inner try keeps a failure in handing off the refresh apart from a
                        // failure in the query, so each is logged with its own message.
                        fragment.runWhenAttached(new ActionHandler(13, fragment, results));

                    } catch (Exception e) {

                        AppLogger.logger.error("Exception: ", e, new Object[0]);
                    }

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to reloadSearchResultLocalRemote", e, new Object[0]);
                }
                break;

            case 3:

                try {

                    ArrayList phishingItems = fragment.appSearchDao.getPhishingItems();

                    ArrayList categories = fragment.spyAppCategoryDao.getAll();

                    // 화면 갱신 요청
                    try {

                        // Categories go in the first list slot and phishing items in the second,
                        // with mode 0; the default branch fills the same slots with apps and APKs
                        // and mode 1.
                        fragment.runWhenAttached(new ScanResultPresenter(fragment, categories, phishingItems, 0));

                    } catch (Exception e) {

                        AppLogger.logger.error("Exception: ", e, new Object[0]);
                    }

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to reloadSearchResultLocalPhishing", e, new Object[0]);
                }
                break;

            default:

                // DB에서 검사 결과를 읽어 화면 갱신
                try {

                    // Ignores the fragment's DAO fields and goes through the AppDatabase singleton
                    // built from the fragment's context. SearchCallbacks.onEvent queues this
                    // branch as type 4 after a finished scan.
                    AppDatabase db = AppDatabase.getInstance(fragment.getContext());

                    ArrayList phishingApps = db.appSearchDao().getPhishingItems();
                    ArrayList phishingApks = db.apkSearchDao().getPhishingItems();

                    fragment.runWhenAttached(new ScanResultPresenter(fragment, phishingApps, phishingApks, 1));

                } catch (Exception e) {

                    // Any failure here is only logged, and no refresh is posted.
                    AppLogger.logError(e);
                }
        }
    }
}
