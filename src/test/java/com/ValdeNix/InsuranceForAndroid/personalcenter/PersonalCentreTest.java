/*
 * Drives the agent's personal-centre screens under Robolectric against a Backend that is started
 * and logged into before each test, and logged out of and stopped after it. The hub counts, the
 * team list, a member's page and the upcoming-birthday list all load asynchronously, so each test
 * waits on a field or a view until its data lands. Taps are followed by building the started
 * activity from its intent. Tests that add records to the backend's collections do so before
 * building a screen, so the screen's first load sees them. The customer profile and the
 * notification prompt are checked from intents alone.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.bean.NewCustomBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.debug.DebugToolsActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.OpenPushActivity;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.bean.SortModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * The contacts hub counts, the team list and a member's page, the upcoming birthdays come from the
 * backend; the customer profile shows the customer passed in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Started anew in every test's setup.
     */
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        backend = Backend.start();
        // Login needs the running backend, so it comes after start.
        AgentLogin.login(context, backend);
    }

    @After
    public void stop() {
        // Runs after every test, including one that fails, so the next test begins logged out with
        // no backend running.
        AgentLogin.logout(context);
        backend.stop();
    }

    @Test
    public void contactsHubShowsItsCounts() throws Exception {
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        // A non-empty team count is taken as the sign that the counts have loaded; the rows are
        // read after it.
        Screens.waitFor(() -> activity.teamCountText.getText().length() > 0);
        List<String> rows = new ArrayList<>();
        // The four hub rows are read in order, so the expected list pairs each label with its
        // count.
        for (int id : new int[]{R.id.friend_rl1, R.id.friend_rl2, R.id.friend_rl3, R.id.friend_rl4}) {
            rows.addAll(Screens.texts(activity.findViewById(id)));
        }
        assertEquals(Arrays.asList("我的客户", "（2）", "生日提醒", "（2）", "我的团队", "（2）", "贺卡", "制作贺卡"), rows);
    }

    @Test
    public void anotherAgentsHubCountsTheirOwnCustomersAndTeam() throws Exception {
        // Logs in as the second agent on top of the setup login; the hub must then show this
        // agent's counts.
        AgentLogin.login(context, backend, "13800000002", "Passw0rd");
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        Screens.waitFor(() -> activity.teamCountText.getText().length() > 0);
        assertEquals(Arrays.asList("（0）", "（0）", "（0）"), Arrays.asList(activity.customerCountText.getText().toString(),
                activity.birthdayCountText.getText().toString(), activity.teamCountText.getText().toString()));
    }

    @Test
    public void myTeamListsTheTeamAndOpensAMember() throws Exception {
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // certifiedModels fills once the team request returns.
        Screens.waitFor(() -> activity.certifiedModels.size() > 0);
        List<String> phones = new ArrayList<>();
        for (SortModel model : activity.certifiedModels) phones.add(model.getPhone());
        assertTrue(phones.toString(), phones.contains("13700000001") && phones.contains("13700000002"));

        // a tap on a member opens the member's page, which loads the details
        ListView list = activity.findViewById(R.id.country_lvcountry);
        // In a ListView's positions, header rows come before the adapter's items, so the member's
        // index is shifted by the header count.
        int row = list.getHeaderViewsCount() + activity.certifiedModels.indexOf(activity.certifiedModels.stream()
                .filter(model -> model.getPhone().equals("13700000002")).findFirst().get());
        // performItemClick takes a list position and an id; both are given the row index here.
        list.performItemClick(list, row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), next.getComponent().getClassName());
        TeamInfoActivity member = Robolectric.buildActivity(TeamInfoActivity.class, next).setup().get();
        TextView name = member.findViewById(R.id.team_info1);
        // The member's page loads its details after it is built, so the test waits for the name.
        Screens.waitFor(() -> name.getText().length() > 0);
        assertEquals("钱二", name.getText().toString());
        assertEquals("13700000002", ((TextView) member.findViewById(R.id.team_info2)).getText().toString());
        // the member's ID, qualification and bank card numbers masked, their service branch and joining date
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.team_info3, R.id.team_info4, R.id.team_info6, R.id.team_info_createdAt, R.id.team_info7}) {
            shown.add(((TextView) member.findViewById(id)).getText().toString());
        }
        // The masked values keep only the first and last character of the ID and qualification
        // numbers and the last four digits of the bank card. The number of stars follows the
        // length of the number.
        assertEquals(Arrays.asList("3****************5", "0************************2", "示例保险经纪宁波分公司", "2021-08-01", "***************4321"), shown);
    }

    @Test
    public void myTeamListsAMemberWithoutNameOrPhoneWithTheOthers() throws Exception {
        // a member who has given neither a name nor a phone yet
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("id", "TM9");
        member.addProperty("userId", "10001");
        // Added before the screen is built, so the first load includes it.
        backend.store().collection("team").add(member);
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        Screens.waitFor(() -> activity.certifiedModels.size() > 0);
        List<String> ids = new ArrayList<>();
        // Members are matched by getLifeinsuranceId, because this member has no phone. The entry
        // with no name and no phone must still be listed alongside TM1 and TM2.
        for (SortModel model : activity.certifiedModels) ids.add(model.getLifeinsuranceId());
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("TM1", "TM2", "TM9")));
    }

    @Test
    public void upcomingBirthdaysListTheCustomers() throws Exception {
        // a customer without a birthday on record has none coming
        com.google.gson.JsonObject noBirthday = new com.google.gson.JsonObject();
        noBirthday.addProperty("id", "CU9");
        noBirthday.addProperty("_id", "CU9");
        noBirthday.addProperty("name", "赵先生");
        noBirthday.addProperty("mobile", "13900000009");
        // This customer has no birthday field, so the customer must not show up in the list.
        backend.store().collection("customers").add(noBirthday);
        // the contacts hub's 生日提醒 opens the list
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        Screens.waitFor(() -> friends.birthdayCountText.getText().length() > 0);
        Util.lastClickTime = 0; // the hub's double-tap guard is process-wide; no tap came before
        friends.findViewById(R.id.friend_rl2).performClick();
        // The list screen is built from the intent that the hub's tap started.
        UpcomingBirthDayActivity activity = Robolectric.buildActivity(UpcomingBirthDayActivity.class,
                shadowOf(friends).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.xListView);
        // Waits both for the adapter to hold the rows and for the ListView to lay out at least two
        // children, because getChildAt is used below.
        Screens.waitFor(() -> rows(list).contains("李女士") && list.getChildCount() >= 2);
        assertTrue(rows(list).toString(), rows(list).containsAll(Arrays.asList("王先生", "李女士")) && !rows(list).contains("赵先生"));
        // the list holds the hub's count
        int customers = 0;
        // Only adapter items that are Strings are counted as customer rows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof String) customers++;
        assertEquals(friends.birthdayCountText.getText().toString(), "（" + customers + "）");
        // each customer's row is on screen with the grade and the days to the birthday (0 is today), the soonest first
        int[] days = new int[2];
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            Screens.assertShown(row.findViewById(R.id.tv_name));
            Screens.assertShown(row.findViewById(R.id.tv_grade));
            TextView day = row.findViewById(R.id.tv_days);
            Screens.assertShown(day);
            // 今 stands for zero days. Other rows show a number, which parseInt reads with any
            // leading zero.
            days[i] = "今".contentEquals(day.getText()) ? 0 : Integer.parseInt(day.getText().toString());
        }
        assertTrue(days[0] + " > " + days[1], days[0] <= days[1]);
        // The expected count uses the same rule as the screen: the birthday this year, or next
        // year if it has already passed. For example, three days before that month-day, wangDays
        // is 3 and the row must read 03; on the day itself it reads 今.
        java.time.LocalDate today = java.time.LocalDate.now(), birthday = java.time.MonthDay.of(6, 10).atYear(today.getYear());
        long wangDays = java.time.temporal.ChronoUnit.DAYS.between(today, birthday.isBefore(today) ? birthday.plusYears(1) : birthday);
        int wang = 0;
        while (!"CU1".equals(list.getAdapter().getItem(wang))) wang++;
        TextView shown = list.getAdapter().getView(wang, null, list).findViewById(R.id.tv_days);
        // Counts below 10 are padded with a zero to two digits.
        assertEquals(wangDays == 0 ? "今" : wangDays < 10 ? "0" + wangDays : String.valueOf(wangDays), shown.getText().toString());

        // a tap on a customer's row opens the customer's profile
        int row = 0;
        while (!"CU2".equals(list.getAdapter().getItem(row))) row++;
        // A null view is passed, so the click handler must work from the position alone.
        list.performItemClick(null, row, row);
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(UserInfoDetailActivity.class.getName(), next[0].getComponent().getClassName());
        UserInfoDetailActivity profile = Robolectric.buildActivity(UserInfoDetailActivity.class, next[0]).setup().get();
        assertEquals("李女士", ((TextView) profile.findViewById(R.id.user_info_tv1)).getText().toString());
        // The profile opened from the list shows fields beyond the name, here the ID number.
        assertEquals("110101199206200048", ((TextView) profile.findViewById(R.id.user_info_tv6)).getText().toString());
    }

    /** The texts of the list's rows as its adapter draws them. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list instead of failing, so the method can be polled
        // before the list is set up.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each position, so rows that
            // are off screen are included too.
            texts.addAll(Screens.texts(adapter.getView(i, null, list)));
        }
        return texts;
    }

    @Test
    public void customerProfileShowsTheCustomer() {
        // The customer is parsed from JSON with the app's own Gson helper and passed in as the
        // USER_INFO extra.
        NewCustomBean customer = GsonParseUtil.getInstance(context).getObject(
                "{\"_id\":\"CU1\",\"name\":\"王先生\",\"mobile\":\"13900000001\",\"sex\":\"1\",\"type\":\"1\"}",
                NewCustomBean.class);
        Intent intent = new Intent(context, UserInfoDetailActivity.class).putExtra("USER_INFO", customer);
        UserInfoDetailActivity activity = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        assertEquals("王先生", ((TextView) activity.findViewById(R.id.user_info_tv1)).getText().toString());
        assertEquals("13900000001", ((TextView) activity.findViewById(R.id.user_info_tv2)).getText().toString());
    }

    @Test
    public void notificationCheckOpensItsPrompt() {
        // Notifications are switched off, so kbcStartRecord takes the path that asks the user to
        // enable them.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        DebugToolsActivity debug = Robolectric.buildActivity(DebugToolsActivity.class).setup().get();
        // Clears activities started during setup, so the next intent read is the one
        // kbcStartRecord starts.
        shadowOf(debug).clearNextStartedActivities();
        debug.kbcStartRecord("测试保险", "PO20240601001", "安心重疾险", "O1", "", "");
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(OpenPushActivity.class.getName(), next.getComponent().getClassName());

        OpenPushActivity prompt = Robolectric.buildActivity(OpenPushActivity.class, next).setup().get();
        // The prompt is a dialog held by the activity, so its texts are read from the dialog's
        // window.
        assertTrue(Screens.texts(prompt.dialog.getWindow().getDecorView()).contains("是否开启通知?"));
    }
}
