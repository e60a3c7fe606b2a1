/*
 * Main listener screen: it places a commenting form in one child container and switches the voice
 * area between a comment-request panel and an open-mic panel according to the event's mode. When a
 * sponsor image is set, it shows that image in place of the logo. It builds a live transcript from
 * speech-to-text results that arrive on the event bus, and keeps the transcript until a clear
 * message comes. Each panel helper looks up its fragment by tag first, so a recreated screen
 * reuses the existing instance.
 */
package com.dortara.listener.ui.event;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.common.logic.models.Event;
import com.dortara.listener.events.OnMicModeUpdate;
import com.dortara.listener.speechtotext.ClearSpeechToTextMessage;
import com.dortara.listener.speechtotext.SpeechToTextResultMessage;
import com.google.common.base.Strings;
import com.lorbeza.spares.annotations.Layout;

import java.util.TreeMap;

@Layout(R.layout.fragment_listerner_main)
public class FragmentListenerMain extends ListenerEventFragment {
    private static final String COMMENTS_FRAGMENT = "COMMENTS_FRAGMENT";
    private static final String VOICE_COMMENTS_FRAGMENT = "VOICE_COMMENTS_FRAGMENT";
    private static final String OPEN_MIC_FRAGMENT = "OPEN_MIC_FRAGMENT";

    @Bind(R.id.logo)
    ImageView logoImageView;
    @Bind(R.id.sponsorView)
    ImageView sponsorView;
    @Bind(R.id.speech_to_text_view)
    TextView speechToTextView;

    /**
     * Keyed by result index, so values iterate in ascending index order whatever order results
     * arrive in. A repeated index replaces the earlier text.
     */
    TreeMap<Integer, String> speechToTextItems = new TreeMap<>();

    @Override
    protected void setupUI() {
        FragmentManager fm = getChildFragmentManager();
        Fragment commentsFragment = fm.findFragmentByTag(COMMENTS_FRAGMENT);
        // A tagged fragment that is not declared in the layout XML is put back into the container.
        // A new one is made only when no fragment has the tag.
        if (commentsFragment == null || !commentsFragment.isInLayout()) {
            commentsFragment = commentsFragment != null ? commentsFragment : new CommentingFormFragment();
            fm.beginTransaction().replace(R.id.commentsArea, commentsFragment, COMMENTS_FRAGMENT).commit();
        }
        // This queues the request panel before syncMicMode runs. In open-mic mode, the later
        // transaction replaces it in the same voiceCommentArea container.
        showVoiceCommentingRequestPanel(fm);
        syncMicMode();

        if (!Strings.isNullOrEmpty(eventController.getEvent().getSponsorImage())) {
            sponsorView.setImageBitmap(eventController.getEvent().getSponsorImageBitmap());
            sponsorView.setVisibility(View.VISIBLE);
            logoImageView.setVisibility(View.GONE);
        }
    }

    private void showVoiceCommentingRequestPanel(FragmentManager fm) {
        Fragment voiceCommentsFragment = fm.findFragmentByTag(VOICE_COMMENTS_FRAGMENT);
        if (voiceCommentsFragment == null || !voiceCommentsFragment.isInLayout()) {
            voiceCommentsFragment = voiceCommentsFragment != null ? voiceCommentsFragment : new VoiceCommentRequestFragment();
            // Unlike the commit used for the other panels, commitAllowingStateLoss does not throw
            // if the fragment's state has already been saved.
            fm.beginTransaction().replace(R.id.voiceCommentArea, voiceCommentsFragment, VOICE_COMMENTS_FRAGMENT).commitAllowingStateLoss();
        }
    }

    @Override
    protected void sync() {
    }

    public void onEventMainThread(OnMicModeUpdate event) {
        syncMicMode();
    }

    protected void syncMicMode() {
        FragmentManager fm = getChildFragmentManager();
        // Only open-mic mode with the controller in mic mode shows the open-mic panel. Every other
        // combination falls back to the request panel.
        if (eventController.getEvent().getMode() == Event.EventModeOpenMic && eventController.isInMicMode()) {
            showOpenMicPanel(fm);
        } else {
            showVoiceCommentingRequestPanel(fm);
        }
    }

    protected void showOpenMicPanel(FragmentManager fm) {
        Fragment openMicFragment = fm.findFragmentByTag(OPEN_MIC_FRAGMENT);
        if (openMicFragment == null || !openMicFragment.isInLayout()) {
            openMicFragment = openMicFragment != null ? openMicFragment : new OpenMicFragment();
            fm.beginTransaction().replace(R.id.voiceCommentArea, openMicFragment, OPEN_MIC_FRAGMENT).commit();
        }
    }

    public void onEventMainThread(SpeechToTextResultMessage speechToTextResultMessage) {
        Log.i("ListenerEventActivity", "Transcript: " + speechToTextResultMessage.transcript);
        speechToTextItems.put(speechToTextResultMessage.resultIndex, speechToTextResultMessage.transcript);
        logoImageView.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();

        // Example: put(1, "world") followed by put(0, "hello ") gives "hello world". Texts are
        // joined with no separator added.
        for(String value : speechToTextItems.values()) {
            builder.append(value);
        }

        speechToTextView.setText(builder.toString());
    }

    /**
     * Clearing the map as well as the view stops old indexes from reappearing in the next
     * transcript.
     */
    public void onEventMainThread(ClearSpeechToTextMessage clearMessage) {
        speechToTextItems.clear();
        speechToTextView.setText("");
    }

}
