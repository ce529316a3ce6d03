/*
 * Drives the commission screen, opened from the Mine tab, against the test backend. The tests
 * check the stats and the record list, narrow both by agency and date range, and open one record's
 * detail dialog. open and listTexts serve both tests. pickDate works through the header's date
 * dialog, so the date row must already be on screen when it is called. Dates are counted back from
 * today, so the seeded records keep their places relative to any run date.
 */
package com.lorrirel.mall.manage;

import static com.lorrirel.mall.manage.HomeMineTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrirel.mall.AppTestBase;
import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.manage.AgencyPickerDialog;
import com.lorrirel.mall.ui.manage.CommissionActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Commission: brokerage/stat, brokerage/detail by agency and date range, the detail dialog. */
public class CommissionTest extends AppTestBase {

    /**
     * The screen is reached through the Mine module with this label; openFromMine also logs in
     * first.
     */
    private static CommissionActivity open() {
        return HomeMineTest.openFromMine("我的佣金", CommissionActivity.class);
    }

    /**
     * The list is laid out before it is read, so its rows exist. The texts then hold both the stat
     * total and each record's amount.
     */
    private static List<String> listTexts(CommissionActivity screen) {
        View list = screen.findViewById(R.id.list_view);
        layout(list);
        return texts(list);
    }

    /** Picks the date in the header's date dialog (startDaysAgo days before today). */
    private static void pickDate(CommissionActivity screen, int viewId, int daysAgo) {
        screen.findViewById(viewId).performClick();
        Dialog picker = dialog();
        // Today minus daysAgo at local midnight, turned into a Date because the calendar view
        // takes a Date; with daysAgo 0 this is today.
        Date date = Date.from(LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant());
        ((MaterialCalendarView) picker.findViewById(R.id.calendar_view)).setSelectedDate(date);
        picker.findViewById(R.id.ok).performClick();
    }

    @Test
    public void commissionShowsStatsFiltersRecordsAndOpensADetail() {
        CommissionActivity screen = open();
        // Seed: 320.00 (70 days ago), 158.50 (40), -40.00 refund (35), 86.00 (today).
        waitFor("stats and records", () -> listTexts(screen).containsAll(List.of("￥524.50", "￥86.00", "￥-40.00")));

        screen.findViewById(R.id.agency_layout).performClick();
        // Each check that finds no shown picker clicks the row again, so a click made before the
        // screen can react is not lost. The picker counts only once its view exists.
        waitFor("agency picker", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AgencyPickerDialog && f.getView() != null) return true;
            screen.findViewById(R.id.agency_layout).performClick();
            return false;
        });
        View picker = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AgencyPickerDialog).findFirst().get().getView();
        ViewGroup agencies = picker.findViewById(R.id.list_view);
        layout(agencies);
        // The first agency in the picker is chosen; the name assertion below ties it to the seeded
        // agency.
        agencies.getChildAt(0).performClick();
        picker.findViewById(R.id.confirm_button).performClick();
        // The range from 36 days ago to today keeps the refund (35 days) and today's record, and
        // leaves out 158.50 (40 days) and 320.00 (70 days).
        pickDate(screen, R.id.start_date_text, 36);
        pickDate(screen, R.id.end_date_text, 0);
        layout(screen.findViewById(R.id.list_view));
        assertEquals("广州天河星辰电子商行", ((TextView) screen.findViewById(R.id.agency_name_text)).getText().toString());
        screen.findViewById(R.id.search_button).performClick();
        // The refund and today's record: 46.00 in the range.
        waitFor("filtered", () -> ((TextView) screen.findViewById(R.id.money_stat_text)).getText().toString().equals("￥46.00"));
        // Waiting for 158.50 to drop out makes sure the list, not only the stat, has reloaded
        // before row 1 is used.
        waitFor("two records", () -> !listTexts(screen).contains("￥158.50"));

        ViewGroup list = screen.findViewById(R.id.list_view);
        // Row 1 is today's 86.00 record, as the detail's amount confirms.
        list.getChildAt(1).findViewById(R.id.view_button).performClick();
        // The data binding fills the dialog on the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> detail = texts(dialog().getWindow().getDecorView());
        assertTrue(detail.toString(), detail.containsAll(List.of("订单：DD202403150003", "佣金类型：订单支付", "金额：￥86.00")));
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefused() {
        CommissionActivity screen = open();
        waitFor("records", () -> listTexts(screen).contains("￥86.00"));
        // The start is one day ago and the end five days ago, so the end comes first and the
        // search is refused with a toast.
        pickDate(screen, R.id.start_date_text, 1);
        pickDate(screen, R.id.end_date_text, 5);
        screen.findViewById(R.id.search_button).performClick();
        assertEquals("结束日期必须晚于开始日期", ShadowToast.getTextOfLatestToast());
    }
}
