/*
 * Robolectric tests drive the greeting-card screens against a local Backend, with the MQTT service
 * bound through TestBroker and an agent logged in before each test. Each test opens one screen,
 * reads the intent that screen starts, and opens the next screen with that intent, so the index,
 * making, show and draft screens are walked as a user would. The checks read the backend store's
 * collections to see what the screens sent. Activities opened through open are collected so that
 * stop can destroy them before the logout and the backend shutdown.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.HostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Greeting cards: a template from the card home is made into a card with a recorded voice, saved as a draft, shown in the drafts and deleted there; a made card is shared. */
@RunWith(RobolectricTestRunner.class)
public class GreetCardTest {
    /**
     * A fresh server for each test, started in login and stopped last in stop; its store holds the
     * templates, drafts and voices the screens read and write.
     */
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers created by open, which stop takes through pause, stop and destroy after each
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        // The backend starts before the MQTT bind and the login because the login is given this
        // backend to reach.
        backend = Backend.start();
        TestBroker.bindMqttService(app);
        AgentLogin.login(app, backend);
    }

    @After
    public void stop() {
        // Removes the tone source set by the recording test so that the static shadow does not
        // carry it into later tests.
        ShadowAudioRecord.clearSource();
        // Screens are destroyed before the logout and before the backend stops.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AgentLogin.logout(app);
        backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned activity is
     * already showing.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The row's view holder is null until the list has its data and has laid the row out, so the
     * tap waits for it.
     */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aCardWithARecordedVoiceIsSavedShowsInTheDraftsAndIsDeletedThere() throws Exception {
        GreetCardIndexActivity index = open(GreetCardIndexActivity.class, new Intent(app, GreetCardIndexActivity.class));
        RecyclerView templates = index.findViewById(R.id.recyclerGreetList);
        tapRow(templates, 0);
        Screens.assertShown(templates.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(GreetMakingActivity.class.getName(), next.getComponent().getClassName());
        // GT1 is the id of the first template the backend serves, the one tapped at position 0.
        assertEquals("GT1", next.getStringExtra("templateId"));

        GreetMakingActivity making = open(GreetMakingActivity.class, next);
        EditText word = making.findViewById(R.id.tvGreetContent);
        // The template's wording arrives asynchronously, so the field is empty until the request
        // returns.
        Screens.waitFor(() -> word.getText().length() > 0);
        assertEquals("祝您生日快乐，幸福安康！", word.getText().toString());
        Screens.assertShown(word);
        Screens.assertShown(making.findViewById(R.id.rlBuildPoster));
        word.setText("祝王先生生日快乐");

        // a voice through the recorder: more than a second, then a tap on the progress ring stops it; the
        // microphone gives a tone at the pace of a real one (16 samples a millisecond)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // The read sleeps for size / 16 milliseconds; for example, 1600 samples take
                    // 100 ms, as a real 16-samples-per-millisecond microphone would.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // An interrupt reports zero samples read instead of throwing.
                    return 0;
                }
                // A sawtooth: i % 32 runs from 0 to 31, so the values go from 0 to 15500, which
                // stays inside the range of a short.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 32 * 500);
                return size;
            }
        });
        // Both permissions are granted before the record button is tapped, so the recording starts
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        making.findViewById(R.id.ivRecordStatus).performClick();
        // The wait uses the wall clock because the source above sleeps in real time.
        long until = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        making.findViewById(R.id.recordProgress).performClick();
        // The play row appears only after the recording has stopped and produced a voice.
        Screens.waitFor(() -> making.findViewById(R.id.rlAudioPlay).getVisibility() == View.VISIBLE);

        making.findViewById(R.id.rlBuildPoster).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        Screens.waitFor(() -> shadowOf(making).peekNextStartedActivity() != null);
        assertEquals(GreetShowActivity.class.getName(), shadowOf(making).getNextStartedActivity().getComponent().getClassName());
        // get(0) takes the only draft, because no draft was stored before this test.
        JsonObject draft = backend.store().collection("greetDrafts").get(0).getAsJsonObject();
        assertEquals("祝王先生生日快乐", draft.get("greetWord").getAsString());
        // The draft's JSON is the failure message; the prefix shows the voice was uploaded to the
        // backend's files endpoint.
        assertTrue(draft.toString(), draft.get("voiceUrl").getAsString().startsWith(backend.baseUrl() + "files/"));
        // Exactly one voice record is stored, so one recording led to one upload.
        assertEquals(1, backend.store().collection("greetVoices").size());

        GreetMyDraftActivity drafts = open(GreetMyDraftActivity.class, new Intent(app, GreetMyDraftActivity.class));
        RecyclerView list = drafts.findViewById(R.id.recyclerGreetList);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> row = Screens.texts(list.findViewHolderForAdapterPosition(0).itemView);
        // The failure message lists every text found in the row.
        assertTrue(row.toString(), row.containsAll(List.of("生日快乐", "祝福语", "语音")));
        Screens.assertShown(list.findViewHolderForAdapterPosition(0).itemView);

        // 更多 → 删除 → 确定: the draft is gone from the store and the list
        deleteByItsMenu(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, backend.store().collection("greetDrafts").size());
    }

    @Test
    public void aDraftTappedAfterTheLastOneIsDeletedFromItsMenuOpens() throws Exception {
        // Two drafts are seeded straight into the store before the draft screen opens; each has
        // the same id and draftId.
        for (String id : new String[]{"D1", "D2"}) {
            JsonObject draft = new JsonObject();
            draft.addProperty("id", id);
            draft.addProperty("draftId", id);
            draft.addProperty("templateId", "GT1");
            draft.addProperty("title", "生日快乐");
            draft.addProperty("status", "1");
            backend.store().collection("greetDrafts").add(draft);
        }
        GreetMyDraftActivity drafts = open(GreetMyDraftActivity.class, new Intent(app, GreetMyDraftActivity.class));
        RecyclerView list = drafts.findViewById(R.id.recyclerGreetList);
        // Waiting for position 1 makes sure both rows are bound before the second one is deleted.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        // 更多 → 删除 → 确定 on the last draft, then a tap on the one left opens it
        deleteByItsMenu(list.findViewHolderForAdapterPosition(1).itemView);
        // The wait checks the adapter's data list itself, which drops from two to one after the
        // delete.
        Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        tapRow(list, 0);
        Screens.waitFor(() -> shadowOf(drafts).peekNextStartedActivity() != null);
        Intent next = shadowOf(drafts).getNextStartedActivity();
        assertEquals(GreetMakingActivity.class.getName(), next.getComponent().getClassName());
        // Deleting the last row leaves D1 at position 0, so the tapped row must open D1.
        assertEquals("D1", next.getStringExtra("draftId"));
    }

    @Test
    public void aDraftThatFailedToLoadShowsFromTheErrorViewsRetry() throws Exception {
        // deepCopy keeps the stored template unchanged when the id fields are added to the draft.
        JsonObject draft = backend.store().collection("greetTemplates").get(0).getAsJsonObject().deepCopy();
        draft.addProperty("id", "D1");
        draft.addProperty("draftId", "D1");
        backend.store().collection("greetDrafts").add(draft);
        // no network: the draft's request fails and the error view offers the retry
        System.setProperty(HostConfig.PROPERTY, "http://localhost:1/");
        GreetCheckActivity check = open(GreetCheckActivity.class, new Intent(app, GreetCheckActivity.class).putExtra("draftId", "D1"));
        View state = check.findViewById(R.id.pageStateView);
        Screens.waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, state.getVisibility());
        // The host is restored before the retry, so the retry reaches the backend.
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        ((ViewGroup) state).getChildAt(0).performClick();
        TextView title = check.findViewById(R.id.tvGreetTitle);
        // contentEquals compares the CharSequence from getText without converting it to a String
        // first.
        Screens.waitFor(() -> "生日快乐".contentEquals(title.getText()));
        assertEquals("生日快乐", title.getText().toString());
        // After a successful load the error view is hidden again.
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void aCardsCheckScreenClosedFreesItsAudioPlayer() {
        // Built outside open, so stop does not try to destroy it a second time.
        ActivityController<GreetCheckActivity> controller = Robolectric.buildActivity(GreetCheckActivity.class,
                new Intent(app, GreetCheckActivity.class).putExtra("draftId", "D1")).setup();
        // The player is read before destroy so that its state can still be checked afterwards.
        MediaPlayer player = controller.get().audioPlayer.mediaPlayer;
        controller.pause().stop().destroy();
        // END is the state a MediaPlayer reaches once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** 更多 → 删除 → 确定 on a draft's row. */
    private static void deleteByItsMenu(View row) throws InterruptedException {
        // The more button opens the row's own menu with the delete entry.
        row.findViewById(R.id.ivItemMore).performClick();
        // The menu opens asynchronously, so the delete entry is tapped only once it is visible.
        Screens.waitFor(() -> row.findViewById(R.id.llMore).getVisibility() == View.VISIBLE);
        row.findViewById(R.id.llDelete).performClick();
        // The delete asks for confirmation in a dialog; the newest dialog is the one just opened.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's buttons may not be clickable at once, so the test waits for a clickable
        // view showing 确定.
        Screens.waitFor(() -> Screens.clickable(confirm, "确定") != null);
        Screens.clickable(confirm, "确定").performClick();
    }

    @Test
    public void aMadeCardSharedToAChatAppReachesTheShareSdk() throws Exception {
        GreetCardIndexActivity index = open(GreetCardIndexActivity.class, new Intent(app, GreetCardIndexActivity.class));
        tapRow(index.findViewById(R.id.recyclerGreetList), 0);
        GreetMakingActivity making = open(GreetMakingActivity.class, shadowOf(index).getNextStartedActivity());
        EditText word = making.findViewById(R.id.tvGreetContent);
        Screens.waitFor(() -> word.getText().length() > 0);
        // Only the storage permission is granted, so the card is made from the template without
        // recording a voice.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        making.findViewById(R.id.rlBuildPoster).performClick();
        Screens.waitFor(() -> shadowOf(making).peekNextStartedActivity() != null);

        // the card's share screen: 微信 goes through the short link to the share SDK, which finds no such app
        GreetShowActivity show = open(GreetShowActivity.class, shadowOf(making).getNextStartedActivity());
        // The share targets depend on the share info the screen loads, so the test waits for that
        // before reading the list.
        Screens.waitFor(() -> show.shareInfoResult != null);
        RecyclerView targets = show.findViewById(R.id.rvShare);
        Screens.waitFor(() -> targets.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Screens.texts(targets).toString(), Screens.texts(targets).containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间", "钉钉")));
        // The first target row is tapped.
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toast shows that the share reached the SDK, which has no such app to hand the card
        // to.
        Screens.waitFor(() -> "未安装该应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
    }
}
