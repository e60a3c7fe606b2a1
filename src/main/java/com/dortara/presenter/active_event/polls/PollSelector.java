/*
 * A horizontally draggable strip of six numbered labels that picks how many opinions a poll has.
 * Touches go to a ViewDragHelper. While the strip moves, the drag callback works out which label
 * sits under the container's centre and highlights it. On release the strip snaps so that label is
 * centred. A tap without a drag selects the tapped label directly. The active index, the strip's
 * left offset and the drag flag are shared between the touch handlers, the drag callback and the
 * snapping animation.
 */
package com.dortara.presenter.active_event.polls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.shared.utils.ResourceHelper;
import com.lorbeza.spares.annotations.Layout;

@Layout(R.layout.fragment_new_poll)
public class PollSelector extends FrameLayout {

	private final ViewDragHelper mDragHelper;

	private LinearLayout mDragView;

	public PollSelector(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PollSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mDragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());

		buttonWidth = getResources().getDimension(R.dimen.poll_opinions_button_widht);
		// Total strip width, for example 6 × 100 px = 600 px; the drag callback divides positions
		// by it to get a fraction of the strip.
		fullWidth = elementsCount * buttonWidth;

	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mDragView = (LinearLayout) findViewById(R.id.linearLayout);
		// The listener returns false, so the strip's own touch handling still runs; it only stops
		// ancestors from taking the gesture over.
		mDragView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}

	private static final String TAG = "PollSelector";
	private float containerHalfWidth;
	private int currentLeft;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		final int action = MotionEventCompat.getActionMasked(ev);
		Log.d(TAG, "onInterceptTouchEvent: " + action);

		// Interception is left entirely to the drag helper, so a touch starting on the strip is
		// taken over once the helper decides to capture it.
		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	private boolean isDragging;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		final int action = MotionEventCompat.getActionMasked(ev);
		Log.d(TAG, "onTouchEvent: " + action);

		mDragHelper.processTouchEvent(ev);

		// Shifts the touch into the strip's own coordinates by removing its current left offset,
		// because findTopChildUnder compares against child bounds inside the strip.
		final int x = (int) ev.getX() - currentLeft;
		final int y = (int) ev.getY();

		if (action == MotionEvent.ACTION_DOWN) {
			isDragging = false;
		}
		// A release that never moved more than 2 px in one step counts as a tap. The tapped
		// label's tag is read as its 1-based index.
		if (action == MotionEvent.ACTION_UP && !isDragging) {
			View view = findTopChildUnder(x, y);
			if (view != null && view instanceof TextView) {
				TextView textView = (TextView) view;
				setActiveButtonIndex(Integer.valueOf(textView.getTag().toString()));
			}
		}

		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mDragHelper.cancel();
			isDragging = false;
		}

		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	public View findTopChildUnder(final int x, final int y) {
		final int childCount = mDragView.getChildCount();
		// Walks children from last to first, so where children overlap, the one drawn on top wins;
		// bounds are half-open on the right and bottom.
		for (int i = childCount - 1; i >= 0; i--) {
			final View child = mDragView.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	public int getPollSize() {
		// One more than the active index: index 5 gives 6.
		return getActiveButtonIndex() + 1;
	}

	private class DragHelperCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			Log.d(TAG, "tryCaptureView");
			return true;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			if (Math.abs(dx) > 2) {
				// A step of more than 2 px marks the gesture as a drag, which suppresses tap
				// selection on release.
				isDragging = true;
			}
			Log.d(TAG, "clampViewPositionHorizontal");
			containerHalfWidth = getWidth() / 2;
			currentLeft += dx;

			// Position within the strip under the container's centre. With half width 300, button
			// width 100 and currentLeft -150: 450 / 600 = 0.75, ×6 = 4.5, ceil gives 5.
			float halfViewPos = -currentLeft + containerHalfWidth;

			float centreFraction = halfViewPos / fullWidth;
			int centreButtonIndex = (int) Math.ceil(centreFraction * elementsCount);

			// A move of more than 20 px that stays on the same button still steps one button the
			// way the strip moves: to the left brings the higher counts to the centre.
			if (centreButtonIndex == activeButtonIndex && Math.abs(dx) > 20) {
				if (dx < 0) {
					centreButtonIndex++;
				} else {
					centreButtonIndex--;
				}
			}
			// Keeps the index within 1 to 6 whatever the offset.
			activeButtonIndex = Math.max(Math.min(centreButtonIndex, elementsCount), 1);

			setActiveTextField();

			// Accepts the helper's proposed position unchanged; the index and highlight are the
			// only side effects.
			return left;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {

			Log.d(TAG, "onViewReleased");

			// Snaps the strip, animated, so the active label is centred.
			setXOffsetForView(true);
		}
	}

	private int activeButtonIndex;
	private final int elementsCount = 6;
	private float buttonWidth;
	private final float fullWidth;
	protected int opinionsCount;
	private TextView prevTextView;

	private void setXOffsetForView(boolean animated) {
		containerHalfWidth = getWidth() / 2;
		// Left offset that centres the active label. Half width 300, button width 100, index 5:
		// 300 − 400 − 50 = −150.
		int xOffset = (int) (containerHalfWidth - (activeButtonIndex - 1) * buttonWidth -
				buttonWidth / 2);
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDragView
				.getLayoutParams();
		ValueAnimator valueAnimator = ValueAnimator.ofInt(currentLeft, xOffset);

		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				params.leftMargin = (Integer) animation.getAnimatedValue();
				mDragView.setLayoutParams(params);
			}
		});
		// A zero duration still runs the animator, so the margin jumps straight to the target.
		valueAnimator.setDuration(animated ? 300 : 0);
		valueAnimator.start();

		// Stored at once rather than when the animation ends, so later touch math already uses the
		// final offset.
		currentLeft = xOffset;
	}

	private void setActiveTextField() {
		if(activeButtonIndex >= 1 && activeButtonIndex <= elementsCount) {
			if (prevTextView != null) {
				prevTextView.setTextColor(getResources().getColor(R.color.poll_size_label_color));
			}

			// Looks the label up by the resource name built from index + 1; index 1 reads the view
			// named textView2. The label's text must parse as an integer for opinionsCount.
			String viewName = String.format("textView%d", activeButtonIndex + 1);
			int viewId = ResourceHelper.getId(viewName, R.id.class);
			TextView textView = (TextView) mDragView.findViewById(viewId);

			textView.setTextColor(getResources().getColor(R.color.poll_selected_color));

			prevTextView = textView;

			String textViewTxt = textView.getText().toString();
			opinionsCount = Integer.parseInt(textViewTxt);
		}
	}

	public void setInitialButtonIndex(int value) {
		// Stores the index only; no highlight or move happens until onSizeChanged or a later
		// selection.
		activeButtonIndex = value;
	}

	public void setActiveButtonIndex(int value) {

		activeButtonIndex = value;
		setActiveTextField();
		setXOffsetForView(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		containerHalfWidth = getWidth() / 2;
		setActiveTextField();
		// Re-centres once a real width is known, without animation, so the initial index is shown
		// in place.
		setXOffsetForView(false);
	}

	public int getActiveButtonIndex() {
		return activeButtonIndex;
	}
}
