/*
 * Binds keyword rows from a cursor's keyword column, scrambling each newly bound word through
 * random capital letters until it settles on its text. bindView restarts the scramble only when a
 * row's word changes, and drives it with a repeating idle animation that advances one step per
 * repeat. The column index is read on construction and again on swapCursor. It is -1 when there is
 * no cursor or no such column, and then rows are not bound. Animation start and end are reported
 * to the context if it implements this class's own KeywordsAnimationListener.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.camfind.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Cursor adapter showing keywords with a scrambling text animation.
 */
public class KeywordsCursorAdapter extends CursorAdapter {
    private static final String TAG = "KeywordsCursorAdapter";

    private LayoutInflater mInflater;
    /**
     * Index of the keyword column, kept in step with the cursor by the constructor and swapCursor.
     * A value of -1 disables binding.
     */
    private int mKeywordTextCol;
    private Map<Integer, CharSequence> mKeywords;


    public KeywordsCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKeywords = new HashMap<>();
        mKeywordTextCol = c == null ? -1 : c.getColumnIndex("keyword");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.keyword_list_item, parent, false);
        v.setTag(new ScrambleView(v));
        return v;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        // Without the column, recycled rows keep whatever text they already had.
        if (mKeywordTextCol == -1) {
            return;
        }
        final ScrambleView v = (ScrambleView) view.getTag();
        // Null, empty or unchanged text keeps the current animation running instead of restarting
        // it.
        if (!v.initScramble(getStringOrNull(cursor, mKeywordTextCol))) {
            return;
        }
        if (v.anim != null) {
            v.anim.cancel();
        }
        // Each 10 ms repeat runs one scrambleStep. Cancelling the animation after the last letter
        // settles ends it.
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.idle);
        v.anim = anim;
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (context instanceof KeywordsAnimationListener) {
                    ((KeywordsAnimationListener)context).onKeywordsAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (context instanceof KeywordsAnimationListener) {
                    ((KeywordsAnimationListener)context).onKeywordsAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (v.scrambleStep()) {
                    anim.cancel();
                }
            }
        });
        anim.setDuration(10);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // The index is refreshed before the base swap, so later binding reads the new cursor's
        // column.
        if (newCursor == null) {
            mKeywordTextCol = -1;
        } else {
            mKeywordTextCol = newCursor.getColumnIndex("keyword");
        }
        return super.swapCursor(newCursor);
    }

    /**
     * Returns null for a negative index, or after logging when the read fails. bindView then skips
     * the row.
     */
    private static String getStringOrNull(Cursor cursor, int columnIndex) {
        if (columnIndex < 0) {
            return null;
        }
        try {
            return cursor.getString(columnIndex);
        } catch (Exception e) {
            Log.e(TAG, "unexpected error retrieving valid column from cursor!", e);
        }
        return null;
    }

    /**
     * Same scramble as in the other keyword adapters but slower. The first character settles on
     * repeat 30, and the gaps start between 30 and 90.
     */
    private static final class ScrambleView {
        public static final int CHAR_LOWER_LIMIT = 65;
        public static final int CHAR_UPPER_LIMIT = 90;
        public static final int MAX_DELAY = 90;
        public static final int MIN_DELAY = 30;
        public static final int STEP_DELAY = 10;

        public TextView mKeywordText;
        public ImageView mKeywordIcon;
        public Animation anim;

        private String targetText;
        private char[] buffer;
        private int[] steps;
        private int scramblePos;

        public ScrambleView(View v) {
            mKeywordText = v.findViewById(R.id.keyword_txt);
            mKeywordIcon = v.findViewById(R.id.keyword_icon);
        }

        /**
         * Returns false and keeps its state for empty or unchanged text. steps[i] is the repeat on
         * which character i settles. Example: increment 60 gives 30, 90, 120, 135, 142, 145, 146,
         * 146 and so on.
         */
        public boolean initScramble(String text) {
            if (TextUtils.isEmpty(text) || (targetText != null && targetText.equals(text))) {
                return false;
            }
            int len = text.length();
            int delay = MIN_DELAY;
            int stepIncrement = randInt(MIN_DELAY, MAX_DELAY);
            targetText = text;
            scramblePos = 0;
            steps = new int[len];
            for (int i = 0; i < len; i++) {
                steps[i] = delay;
                delay += stepIncrement;
                stepIncrement /= 2; // each gap is half the previous one
            }
            buffer = new char[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (char) randInt(CHAR_LOWER_LIMIT, CHAR_UPPER_LIMIT);
            }
            updateTextField();
            return true;
        }

        /**
         * Counts down each unsettled character and advances its letter, wrapping past 'Y' to 'A'.
         * Characters that reach their step show the target. Returns true when the last character
         * is set.
         */
        public boolean scrambleStep() {
            int len = buffer.length;
            boolean finishedLine = false;
            for (int i = 0; i < len; i++) {
                if (steps[i] > 1) {
                    steps[i]--;
                    buffer[i]++;
                    if (buffer[i] >= CHAR_UPPER_LIMIT) {
                        // wrap around to the first letter
                        buffer[i] = CHAR_LOWER_LIMIT;
                    }
                } else {
                    scramblePos = i + 1;
                    steps[i] = 0;
                    buffer[i] = targetText.charAt(i);
                }
            }
            updateTextField();
            if (steps[len - 1] == 0) {
                finishedLine = true;
            }
            return finishedLine;
        }

        /**
         * The settled prefix is opaque white and the rest is at alpha 153 of 255.
         */
        private void updateTextField() {
            final SpannableString str = new SpannableString(new String(buffer));
            str.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)),
                    0, scramblePos, 0);
            str.setSpan(new ForegroundColorSpan(Color.argb(153, 255, 255, 255)),
                        scramblePos, buffer.length, 0);
            mKeywordText.setText(str);
        }

        private int randInt(int min, int max) {
            Random rand = new Random();
            return rand.nextInt((max - min) + 1) + min;
        }
    }

    /**
     * This is a separate type from the like-named interfaces in the other adapters, so a context
     * must implement this one to be notified.
     */
    public interface KeywordsAnimationListener {
        void onKeywordsAnimationStart();
        void onKeywordsAnimationEnd();
    }
}
