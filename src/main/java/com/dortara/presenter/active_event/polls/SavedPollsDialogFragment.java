package com.dortara.presenter.active_event.polls;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortara.R;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.logic.controllers.polls.PollController;

/**
 * Dialog listing saved polls. Choosing one opens CreatePollOptionsDialogFragment for that list
 * position, with the poll controller, and closes this dialog.
 */
public class SavedPollsDialogFragment extends DialogFragment {

	private SavedPollsAdapter adapter;
	@Bind(R.id.saved_polls_list_view) ListView savedPollsListView;
	private PollController pollController;

	/**
	 * The controller is held in a plain field rather than in the arguments bundle; a dialog the
	 * system rebuilt takes it from its activity.
	 */
	public static SavedPollsDialogFragment newInstance(PollController pollController) {
		SavedPollsDialogFragment fragment = new SavedPollsDialogFragment();
		fragment.pollController = pollController;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmentdialog_saved_polls, container);
		ButterKnife.bind(this, rootView);

		// The title feature is turned off here, before the dialog's content is shown, so the list
		// fills the whole window.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The adapter reads saved polls through the hosting activity's context each time the view
		// is created.
		adapter = new SavedPollsAdapter(getActivity());
		savedPollsListView.setAdapter(adapter);
		savedPollsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (pollController == null) pollController = ((PresenterEventActivity) getActivity()).getPollController();
				// The clicked row's position is passed on, so it must match the order of the
				// adapter's list.
				CreatePollOptionsDialogFragment.newInstance(position, pollController)
						.show(getFragmentManager(), "");
				// Dismissed after the next dialog is shown, so the user moves straight from the
				// list to the options.
				SavedPollsDialogFragment.this.dismiss();
			}
		});

		return rootView;
	}

}
