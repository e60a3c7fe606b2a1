/*
 * List adapter over the polls saved in PollsStorage. Each row shows a poll's name and its type
 * label. The adapter reloads from storage and notifies its list each time refresh is called,
 * including once in the constructor.
 */
package com.dortara.presenter.active_event.polls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.presenter.active_event.polls.persisted.PersistedPoll;
import com.dortara.presenter.active_event.polls.storage.PollsStorage;

import java.util.List;

public class SavedPollsAdapter extends BaseAdapter {

	private List<PersistedPoll> polls;

	public SavedPollsAdapter(Context activity) {
		super();
		refresh(activity);
	}

	public void refresh(Context activity) {
		polls = PollsStorage.getSavedPolls(activity);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// An unloaded or null list reads as empty rather than failing.
		return polls != null ? polls.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates a row only when there is no recycled view. The two text views are cached in the
		// row's tag so reused rows skip the lookups.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_saved_poll, null);
			holder.pollName = (TextView) convertView.findViewById(R.id.poll_name_textview);
			holder.pollTypeTextView = (TextView) convertView.findViewById(R.id.poll_type_textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PersistedPoll poll = polls.get(position);

		holder.pollName.setText(poll.getName());
		holder.pollTypeTextView.setText(polls.get(position).getPollType().getLabel());
		return convertView;
	}

	private class ViewHolder {
		TextView pollName;
		TextView pollTypeTextView;
	}

}
