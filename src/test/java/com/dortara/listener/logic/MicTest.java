/*
 * Runs a presenter and one or more listeners in one Robolectric process, connected over the
 * loopback interface. It checks the open and select mic modes, the presenter's mic tab, and the
 * listener's audio, speech-to-text and sponsor options. Each test hosts an event, then joins
 * listeners through join, which signs up an account and starts either the first listener service
 * or an extra one kept in moreListeners. It then waits with await for cross-thread state to
 * settle. controller reads the sticky Connected event, so it must be called right after the join
 * whose listener it should return.
 */
package com.dortara.listener.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortara.EventTest;
import com.dortara.R;
import com.dortara.alphabet.client.request.voicechat.StartVoiceChatRequest;
import com.dortara.alphabet.client.request.voicechat.StopVoiceChatRequest;
import com.dortara.alphabet.server.events.EventStateUpdateMessage;
import com.dortara.audioengine.AudioClient;
import com.dortara.audioengine.AudioServer;
import com.dortara.common.home.HomeActivity;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.speechtotext.ClearSpeechToTextMessage;
import com.dortara.listener.speechtotext.SpeechToTextResultMessage;
import com.dortara.listener.speechtotext.SpeechToTextToggleMessage;
import com.dortara.listener.ui.event.ListenerEventActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.active_event.mic.DisableMicFragment;
import com.dortara.presenter.active_event.mic.RootMicFragment;
import com.dortara.presenter.active_event.mic.SelectMicFragment;
import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;
import com.dortara.voicecommenting.service.VoiceCommentingService;
import com.google.gson.Gson;
import com.lorbeza.spares.utils.BinderRetriever;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mic and the listener's extras (audio, speech-to-text, sponsor) over 127.0.0.1; in the listener's package to read its voice path.
 */
public class MicTest extends EventTest {
    /**
     * Extra listener services that join starts once listenerService is set. Destroying them after
     * each test disconnects them, and one test destroys the first of them early to drop a listener
     * mid-talk.
     */
    private final List<ServiceController<ListenerEventService>> moreListeners = new ArrayList<>();

    @After
    public void stopMoreListeners() {
        for (ServiceController<ListenerEventService> listener : moreListeners) listener.destroy();
    }

    @Test
    public void openMicGivesTheMicToOneListenerAndBlocksTheOthers() throws Exception {
        PresenterEventActivity presenterScreen = host("Town hall", null);
        Activity lee = join("Lee");
        ListenerEventController leeEvent = controller();
        micTab(presenterScreen);
        // Clicking the menu item turns the mic on from the presenter's screen; the listener only
        // sees the mic enabled and unblocked once the state has crossed the connection, hence
        // awaitMic.
        shadowOf(presenterScreen).clickMenuItem(R.id.mic_enabled_menu_item);
        awaitMic(leeEvent, true, false);
        Activity kim = join("Kim");
        ListenerEventController kimEvent = controller();

        // Pressing the talk button claims the open mic; the other listener turning blocked is the
        // sign that the presenter accepted the claim and broadcast it.
        press(lee, MotionEvent.ACTION_DOWN);
        awaitMic(kimEvent, true, true);
        assertTrue(leeEvent.voiceClient.audioClient.isStreaming());
        assertTrue(audioServer().isRunning());
        assertEquals("Lee Listener", ((TextView) presenterScreen.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(View.VISIBLE, presenterScreen.findViewById(R.id.talkingInfoView).getVisibility());
        ((ViewPager) presenterScreen.findViewById(R.id.viewPager)).setCurrentItem(0);
        micTab(presenterScreen);
        assertEquals("Lee Listener", ((TextView) presenterScreen.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(View.VISIBLE, presenterScreen.findViewById(R.id.talkingInfoView).getVisibility());
        assertFalse(kim.findViewById(R.id.startTalkButton).isEnabled());
        assertEquals(View.VISIBLE, kim.findViewById(R.id.voiceBlockView).getVisibility());
        // Robolectric records the started intent but does not run the service, so runService
        // drives the voice service by hand to check the audio mode it sets.
        Intent voice = startedService(VoiceCommentingService.class);
        assertEquals(VoiceCommentingService.SPEAKER, voice.getIntExtra(VoiceCommentingService.TYPE, 0));
        ServiceController<VoiceCommentingService> voiceService = runService(VoiceCommentingService.class, voice);
        AudioManager audio = (AudioManager) lee.getSystemService(Context.AUDIO_SERVICE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());

        while (app.getNextStoppedService() != null) ;
        press(lee, MotionEvent.ACTION_UP);
        awaitMic(kimEvent, true, false);
        assertFalse(leeEvent.voiceClient.audioClient.isConnected());
        assertFalse(audioServer().isRunning());
        assertEquals(View.VISIBLE, presenterScreen.findViewById(R.id.nobodyTalkingView).getVisibility());
        assertTrue(kim.findViewById(R.id.startTalkButton).isEnabled());
        assertEquals(VoiceCommentingService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // Normal mode is checked only after the test destroys the service it started by hand.
        voiceService.destroy();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void openMicRefusesASecondTalkerAndFreesTheMicWhenTheTalkEnds() throws Exception {
        host("Town hall", null);
        // Enables the mic through the controller, skipping the screen, so no mic tab is opened in
        // this test.
        presenter().getMicController().enableMic();
        Activity lee = join("Lee");
        ListenerEventController leeEvent = controller();
        Activity kim = join("Kim");
        ListenerEventController kimEvent = controller();
        OpenMicController openMic = presenter().getMicController().getOpenMicController();

        press(lee, MotionEvent.ACTION_DOWN);
        awaitMic(kimEvent, true, true);
        ConnectedUser kimUser = user("Kim Listener");
        // A start and a stop from the second listener while the first talks go straight to the
        // controller; neither may change the active user or stop the audio server.
        openMic.onEvent(new StartVoiceChatRequest(kimUser));
        openMic.onEvent(new StopVoiceChatRequest(kimUser));
        assertEquals("Lee Listener", openMic.getActiveUser().getFullName());
        assertTrue(audioServer().isRunning());

        // A cancelled touch must free the mic just as a release does.
        press(lee, MotionEvent.ACTION_CANCEL);
        awaitMic(kimEvent, true, false);
        assertNull(openMic.getActiveUser());

        press(kim, MotionEvent.ACTION_DOWN);
        awaitMic(leeEvent, true, true);
        // Disabling the mic while a listener talks must leave both listeners off and unblocked,
        // stop the server and disconnect the talker; a start request sent afterwards is then
        // ignored.
        presenter().getMicController().disableMic();
        awaitMic(leeEvent, false, false);
        awaitMic(kimEvent, false, false);
        assertNull(openMic.getActiveUser());
        assertFalse(audioServer().isRunning());
        assertFalse(kimEvent.voiceClient.audioClient.isConnected());
        openMic.onEvent(new StartVoiceChatRequest(kimUser));
        assertNull(openMic.getActiveUser());

        presenter().getMicController().enableMic();
        awaitMic(leeEvent, true, false);
        awaitMic(kimEvent, true, false);
        press(kim, MotionEvent.ACTION_DOWN);
        awaitMic(leeEvent, true, true);
        // The first extra service belongs to the second listener, who holds the mic; destroying it
        // drops that listener from the event, and the mic must become free for the other.
        moreListeners.remove(0).destroy();
        awaitMic(leeEvent, true, false);
        assertNull(openMic.getActiveUser());
    }

    @Test
    public void selectMicHandsTheMicToThePickedListener() throws Exception {
        PresenterEventActivity presenterScreen = host("Town hall", null);
        Activity lee = join("Lee");
        ListenerEventController leeEvent = controller();
        micTab(presenterScreen);
        shadowOf(presenterScreen).clickMenuItem(R.id.mic_enabled_menu_item);
        idle();
        // The switch to select mode reaches the listener only through an event update, so the mode
        // is awaited before its status text is read.
        presenterScreen.findViewById(R.id.enableSelectMic).performClick();
        awaitMode(leeEvent, Event.EventModeSelect);
        idle();
        assertEquals(lee.getString(R.string.mic_status_select),
                ((TextView) lee.findViewById(R.id.micStatusText)).getText().toString());

        pick(presenterScreen, "Lee Listener");
        awaitMic(leeEvent, true, false);
        idle();
        assertNotNull(lee.findViewById(R.id.giveBackMicButton));
        assertTrue(leeEvent.voiceClient.audioClient.isStreaming());
        // In select mode the voice service is started unmuted; the extra's default is true, so a
        // missing extra also fails.
        assertFalse(startedService(VoiceCommentingService.class).getBooleanExtra(VoiceCommentingService.MUTE_ON_START, true));
        assertTrue(audioServer().isRunning());
        assertEquals(View.VISIBLE, presenterScreen.findViewById(R.id.enabledMic).getVisibility());

        // Giving the mic back ends the talk from the listener's side, and the button is then
        // removed from the view tree, not just hidden.
        lee.findViewById(R.id.giveBackMicButton).performClick();
        awaitMic(leeEvent, false, false);
        idle();
        assertNull(lee.findViewById(R.id.giveBackMicButton));
        assertFalse(leeEvent.voiceClient.audioClient.isConnected());
        assertFalse(audioServer().isRunning());
        assertEquals(View.GONE, presenterScreen.findViewById(R.id.enabledMic).getVisibility());
    }

    @Test
    public void selectMicGivesTheMicToOneListenerAtATime() throws Exception {
        PresenterEventActivity presenterScreen = host("Town hall", null);
        presenter().getMicController().enableMic();
        presenter().getMicController().enableSelectMic();
        join("Lee");
        ListenerEventController leeEvent = controller();
        join("Kim");
        ListenerEventController kimEvent = controller();
        micTab(presenterScreen);

        pick(presenterScreen, "Lee Listener");
        awaitMic(leeEvent, true, false);
        // Picking a second listener moves the mic: the first loses it and disconnects while the
        // server keeps running for the new talker.
        pick(presenterScreen, "Kim Listener");
        awaitMic(kimEvent, true, false);
        awaitMic(leeEvent, false, false);
        assertFalse(leeEvent.voiceClient.audioClient.isConnected());
        assertTrue(audioServer().isRunning());
        // Picking the current holder again takes the mic back and stops the server.
        pick(presenterScreen, "Kim Listener");
        awaitMic(kimEvent, false, false);
        assertFalse(audioServer().isRunning());

        pick(presenterScreen, "Lee Listener");
        awaitMic(leeEvent, true, false);
        // Switching to open mode while a listener holds a selected mic ends that talk.
        presenterScreen.findViewById(R.id.enableOpenMic).performClick();
        awaitMode(leeEvent, Event.EventModeOpenMic);
        assertFalse(leeEvent.voiceClient.audioClient.isConnected());
        assertFalse(audioServer().isRunning());
    }

    @Test
    public void micTabFollowsTheModeAndKeepsItWhileTheMicIsOff() throws Exception {
        PresenterEventActivity presenterScreen = host("Town hall", null);
        micTab(presenterScreen);
        // With the mic off, the tab shows the disable page whatever the mode.
        assertEquals(DisableMicFragment.class, micPage(presenterScreen).getClass());
        presenter().getMicController().enableMic();
        presenter().getMicController().enableSelectMic();
        idle();
        assertEquals(SelectMicFragment.class, micPage(presenterScreen).getClass());

        // Turning the mic off from the menu keeps select mode on the event, so turning it back on
        // returns to the select page.
        shadowOf(presenterScreen).clickMenuItem(R.id.mic_enabled_menu_item);
        idle();
        assertEquals(DisableMicFragment.class, micPage(presenterScreen).getClass());
        assertEquals(Event.EventModeSelect, presenter().getEvent().getMode());
        assertFalse(presenter().getEvent().isMicEnabled());
        shadowOf(presenterScreen).clickMenuItem(R.id.mic_enabled_menu_item);
        idle();
        assertEquals(SelectMicFragment.class, micPage(presenterScreen).getClass());
        assertTrue(presenter().getEvent().isMicEnabled());
    }

    @Test
    public void listenerMenuTogglesEventAudioAndSpeechToTextNeedsTheAudioBox() throws Exception {
        host("Town hall", null);
        Toolbar toolbar = (Toolbar) join("Lee").findViewById(R.id.toolbar);
        ListenerServerEventController audioGroup = audioGroup();

        // tap returns the item after its action ran, so its checked state reflects the toggle; the
        // first tap joins the audio group and the second leaves it.
        assertTrue(tap(toolbar, R.id.receive_audio).isChecked());
        assertTrue(audioGroup.isInAudioGroup());
        assertFalse(tap(toolbar, R.id.receive_audio).isChecked());
        assertFalse(audioGroup.isInAudioGroup());
        // Speech-to-text is refused for this event: the item stays unchecked and a toast explains
        // why.
        assertFalse(tap(toolbar, R.id.speech_to_text_menu_item).isChecked());
        assertEquals("Speech-to-Text is not available for this event.", ShadowToast.getTextOfLatestToast());

        final ListenerEventController leeEvent = controller();
        // The update carries only a name and a version code; awaiting that code on the listener
        // makes sure the update arrived before the second tap.
        presenter().getProtocolGateway().postEvent(new EventStateUpdateMessage(presenter().getUser(),
                new Gson().fromJson("{name: 'Town hall', atomVersionCode: ''}", Event.class)));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "".equals(leeEvent.getEvent().getAtomVersionCode());
            }
        });
        assertFalse(tap(toolbar, R.id.speech_to_text_menu_item).isChecked());
        // The count includes the first refusal's toast, so the second tap must have shown one of
        // its own.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void openMicPageRebuiltWithoutAConnectionSendsTheListenerHome() throws Exception {
        host("Town hall", null);
        presenter().getMicController().enableMic();
        join("Lee");
        awaitMic(controller(), true, false);
        // A further listener screen is built by hand while the connection is still sticky on the
        // bus, and it shows the talk button.
        ActivityController<ListenerEventActivity> screen = Robolectric.buildActivity(ListenerEventActivity.class).setup();
        idle();
        assertNotNull(screen.get().findViewById(R.id.startTalkButton));

        // Removing the sticky Connected event and recreating the screen rebuilds it without a
        // connection; the screen must then start the home activity.
        EventBus.getDefault().removeStickyEvent(AuthEvents.Connected.class);
        screen.recreate();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // This hand-built screen is driven only by its controller, so the test tears it down
        // itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void audioBoxEventIsHeardCaptionedAndSponsored() throws Exception {
        host("Radio", null);
        // Joins through runJoin without a signUp call, then waits for the Connected event because
        // controller reads it.
        HomeActivity home = listenerHome(local("Radio", false));
        runJoin(home);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return EventBus.getDefault().getStickyEvent(AuthEvents.Connected.class) != null;
            }
        });
        final ListenerEventController leeEvent = controller();
        // An audio-only event update with a sample rate and a sponsor image, which the listener
        // screen opened afterwards must reflect.
        Event fromTheBox = new Gson().fromJson("{name: 'Radio', isAudioOnly: true, atomVersionCode: '74', sampleRate: 16000, "
                + "sponsorImage: 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='}", Event.class);
        presenter().getProtocolGateway().postEvent(new EventStateUpdateMessage(presenter().getUser(), fromTheBox));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return leeEvent.getEvent().isAudioOnly();
            }
        });
        // The screen is opened only after the update has arrived, so it is built with the
        // audio-only settings.
        Activity lee = openListenerScreen(home);
        ListenerServerEventController audioGroup = audioGroup();
        Toolbar toolbar = (Toolbar) lee.findViewById(R.id.toolbar);

        assertTrue(audioGroup.isInAudioGroup());
        assertEquals(16000, AudioClient.getSampleRate());
        assertEquals(View.VISIBLE, lee.findViewById(R.id.sponsorView).getVisibility());
        assertEquals(View.GONE, lee.findViewById(R.id.logo).getVisibility());
        tap(toolbar, R.id.receive_audio);
        assertFalse(audioGroup.isInAudioGroup());

        final SpeechToTextToggles toggles = new SpeechToTextToggles();
        // Registering on the presenter's gateway lets the test see the toggle the listener sends
        // when speech-to-text is switched on.
        presenter().getProtocolGateway().register(toggles);
        assertTrue(tap(toolbar, R.id.speech_to_text_menu_item).isChecked());
        final TextView transcript = (TextView) lee.findViewById(R.id.speech_to_text_view);
        // Results are posted out of order, index 1 before index 0. Each string's first character
        // is its index, and the rest from the third character on is its transcript, so the view
        // must order by index to read hello world.
        for (String text : new String[]{"1 world", "0 hello "}) {
            SpeechToTextResultMessage result = new SpeechToTextResultMessage(presenter().getUser());
            result.resultIndex = Integer.parseInt(text.substring(0, 1));
            result.transcript = text.substring(2);
            presenter().getProtocolGateway().postEvent(result);
        }
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Also waits for the toggle to reach the presenter with isEnabled 1; enabled
                // starts at -1, so an unset value cannot pass.
                return "hello world".equals(transcript.getText().toString()) && toggles.enabled == 1;
            }
        });
        presenter().getProtocolGateway().postEvent(new ClearSpeechToTextMessage(presenter().getUser()));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return transcript.getText().length() == 0;
            }
        });
    }

    /**
     * The speech-to-text switch as it reaches the presenter's side.
     */
    public static class SpeechToTextToggles {
        /**
         * May be written on another thread than the one polling in await, hence volatile; -1 means
         * no toggle has arrived yet.
         */
        volatile int enabled = -1;

        public void onEvent(SpeechToTextToggleMessage toggle) {
            enabled = toggle.isEnabled;
        }
    }

    /**
     * A listener with an account of its own joins the hosted event and opens its screen.
     */
    private Activity join(String firstName) throws Exception {
        // Each call builds a new home screen for the hosted event and signs up a fresh account, so
        // every listener has its own full name ending in Listener.
        HomeActivity home = listenerHome(local("Town hall", false));
        signUp(firstName, "Listener");
        // The first listener joins through the home screen; later ones reuse the recorded listener
        // service intent to run a separate service instance, kept for teardown.
        if (listenerService == null) {
            runJoin(home);
        } else {
            moreListeners.add(runService(ListenerEventService.class, startedService(ListenerEventService.class)));
        }
        return openListenerScreen(home);
    }

    /**
     * The controller of the listener that joined last.
     */
    private static ListenerEventController controller() {
        // Returns whichever Connected event is sticky now, which the latest join replaced; calling
        // it later would return a later listener.
        return EventBus.getDefault().getStickyEvent(AuthEvents.Connected.class).getEventController();
    }

    private static void awaitMic(final ListenerEventController listener, final boolean inMicMode, final boolean blocked) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Both flags must match in the same poll, so a state where only one of them has
                // changed keeps waiting.
                return listener.isInMicMode() == inMicMode && listener.isMicBlocked() == blocked;
            }
        });
    }

    private static void awaitMode(final ListenerEventController listener, final int mode) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return listener.getEvent().getMode() == mode;
            }
        });
    }

    private static void press(Activity listener, int action) {
        // A synthetic touch at 0,0 with zero times carries only the given action to the talk
        // button's touch handling.
        listener.findViewById(R.id.startTalkButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private AudioServer.Wrapper audioServer() {
        return presenter().getVoiceCommentingServerController().getAudioServer();
    }

    private ConnectedUser user(String fullName) {
        // Finds the connected user by full name so a request can be made in that listener's name;
        // a name not found fails the test.
        for (ConnectedUser user : presenter().getClientsController().getConnectedUsers()) {
            if (user.getFullName().equals(fullName)) return user;
        }
        throw new AssertionError(fullName + " not connected");
    }

    /**
     * Page index 2 of the presenter's pager is the one micPage reads, and idle lets its fragments
     * attach before they are inspected.
     */
    private static void micTab(PresenterEventActivity presenterScreen) {
        ((ViewPager) presenterScreen.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
    }

    private static Fragment micPage(PresenterEventActivity presenterScreen) {
        // The mode page is the child fragment in the root mic fragment's container, so its class
        // tells which mode page is shown.
        for (Fragment page : presenterScreen.getSupportFragmentManager().getFragments()) {
            if (page instanceof RootMicFragment) {
                return page.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
            }
        }
        throw new AssertionError("no mic tab");
    }

    private static void pick(PresenterEventActivity presenterScreen, String fullName) {
        ListView listeners = (ListView) presenterScreen.findViewById(R.id.selectMicList);
        for (int i = 0; i < listeners.getAdapter().getCount(); i++) {
            if (((ConnectedUser) listeners.getAdapter().getItem(i)).getFullName().equals(fullName)) {
                // performItemClick with a null view and the position as id runs the list's click
                // listener as a tap on that row.
                listeners.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(fullName + " not listed");
    }

    private static MenuItem tap(Toolbar toolbar, int itemId) {
        // Runs the item's action as a menu tap, then reads the same item back so the caller sees
        // its state after the action.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return toolbar.getMenu().findItem(itemId);
    }

    /**
     * The listener's audio group, as its screen got it from ListenerServerService.
     */
    private static ListenerServerEventController audioGroup() {
        final ListenerServerEventController[] audioGroup = new ListenerServerEventController[1];
        // The binder arrives through a callback that idle lets run, and the one-element array
        // carries the controller out of the anonymous class.
        new BinderRetriever(RuntimeEnvironment.getApplication()).retrieveBinder(ListenerServerService.class,
                new BinderRetriever.OnBinderRetrieved<EventService<ListenerServerEventController>.LocalBinder>() {
                    @Override
                    public void onBinderRetrieved(EventService<ListenerServerEventController>.LocalBinder binder) {
                        audioGroup[0] = binder.getEventController();
                    }
                });
        idle();
        return audioGroup[0];
    }
}
