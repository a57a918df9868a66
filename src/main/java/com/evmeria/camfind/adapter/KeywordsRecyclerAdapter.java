/*
 * RecyclerView version of the keyword list. While recognition runs, setData reveals at most one
 * new or changed keyword per call, and each bound row scrambles through random capital letters
 * before settling on its word. When a row's repeating idle animation is cancelled after its last
 * letter settles, the end callback calls setData again with the latest full list, so keywords
 * appear one after another. A non-empty result-mode setData swaps in the final list, and rows then
 * show their whole text without animating. Data changes go to an optional
 * OnDataSetChangedListener, and animation start and end go to the context if it implements
 * KeywordsAnimationListener.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.camfind.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * RecyclerView adapter showing keywords with a scrambling text animation.
 */
public class KeywordsRecyclerAdapter extends RecyclerView.Adapter<KeywordsRecyclerAdapter.ScrambleView> {
    private static final String TAG = "KeywordsCursorAdapter";

    /**
     * Visible rows. Result mode replaces this with the caller's list.
     */
    private List<String> mKeywords = new ArrayList<>();
    private List<String> mKeywordsOriginal = new ArrayList<>();
    /**
     * Every holder created. setData polls them so the rows change only once all animations have
     * ended.
     */
    private List<ScrambleView> sViews = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Set by a non-empty result-mode setData and never cleared here. After that, rows bind without
     * animation and show their whole text.
     */
    private boolean recognitionDone;

    private OnDataSetChangedListener onDataSetChangedListener;
    private Context mContext;

    public void setOnDataSetChangedListener(OnDataSetChangedListener onDataSetChangedListener) {
        this.onDataSetChangedListener = onDataSetChangedListener;
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }

    public interface KeywordsAnimationListener {
        void onKeywordsAnimationStart();
        void onKeywordsAnimationEnd();
    }

    public KeywordsRecyclerAdapter(Context context, List<String> data) {
        super();
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setData(data, false);
    }

    @Override
    public int getItemCount() {
        return mKeywords != null ? mKeywords.size() : 0;
    }

    @Override
    public ScrambleView onCreateViewHolder(ViewGroup parent, int viewType) {
        ScrambleView scrambleView;
        if (mInflater != null) {
            View v = mInflater.inflate(R.layout.keyword_list_item, parent, false);
            scrambleView = new ScrambleView(v);
            // Registered once at creation, since holders are reused across binds.
            sViews.add(scrambleView);
            return scrambleView;
        }
        return null;
    }

    private void setAnimation(ScrambleView scrambleView, int position, Animation anim) {
        scrambleView.itemView.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(final ScrambleView sView, final int position) {
        // The return value is ignored. With the same text the old steps stay in place, so a row
        // that had already settled finishes on the first repeat and its end callback runs again.
        sView.initScramble(getItem(position));

        if (!recognitionDone) {
            if (sView.anim != null) {
                sView.anim.cancel();
            }
            // Each 5 ms repeat calls scrambleStep once. Cancelling the animation when the word has
            // settled fires onAnimationEnd.
            final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.idle);
            sView.anim = anim;
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mContext instanceof KeywordsAnimationListener) {
                        ((KeywordsAnimationListener)mContext).onKeywordsAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Pulls one more keyword from mKeywordsOriginal until the results arrive.
                    if (!recognitionDone) {
                        updateList();
                    }
                    if (mContext instanceof KeywordsAnimationListener) {
                        ((KeywordsAnimationListener)mContext).onKeywordsAnimationEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (sView.scrambleStep()) {
                        anim.cancel();
                    }
                }
            });
            anim.setDuration(5);
            anim.setRepeatCount(Animation.INFINITE);
            setAnimation(sView, position, anim);
        }
    }

    private void updateList() {
        setData(mKeywordsOriginal, false);
    }

    /**
     * In result mode, a non-empty list replaces the rows. Otherwise it waits until no holder is
     * animating, then applies only the first position where data differs ignoring case, by
     * replacing that row or appending one entry, and keeps data for updateList. Example: rows
     * [cup] and data [cup, mug, tea] give [cup, mug]; tea follows after the next animation end.
     */
    public void setData(List<String> data, boolean resultMode) {
        if (data == null) return;

        if (resultMode) {
            if (data.size() == 0) return;

            recognitionDone = true;
            mKeywords = data;
            notifyDataSetChanged();
            // notifyDataSetChanged is final in RecyclerView.Adapter, so the listener is called
            // here directly.
            if (onDataSetChangedListener != null) {
                onDataSetChangedListener.onDataSetChanged();
            }
        } else {
            boolean updatable = false;
            boolean watingFirstItem = false;
            boolean insertMode = false;
            for (int i = 0; i < data.size(); i++) {
                boolean done = true;
                // The check ignores i, so any animating holder blocks every change in this call.
                for (ScrambleView sView : sViews) {
                    if (!sView.isAnimationEnded()) {
                        done = false;
                        break;
                    }
                }
                if (done) {
                    if (mKeywords.size() > i) {
                        if (mKeywords.get(i).equalsIgnoreCase(data.get(i)) || watingFirstItem) {
                            continue;
                        }
                        mKeywords.set(i, data.get(i));
                        watingFirstItem = true;
                        updatable = true;
                        insertMode = false;
                    } else {
                        if (watingFirstItem) {
                            continue;
                        }
                        mKeywords.add(i, data.get(i));
                        watingFirstItem = true;
                        updatable = true;
                        insertMode = true;
                    }
                }
            }
            if (updatable) {
                // Replaced only when a row changed, so updateList replays the last list that made
                // progress.
                mKeywordsOriginal = data;
                if (insertMode) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }
                if (onDataSetChangedListener != null) {
                    onDataSetChangedListener.onDataSetChanged();
                }
            }
        }
    }

    public String getItem(int position) {
        return mKeywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder that turns a buffer of random capital letters into targetText over a number of
     * animation repeats, settling characters from the left.
     */
    public final class ScrambleView extends RecyclerView.ViewHolder {
        /**
         * ASCII codes for 'A' and 'Z'.
         */
        public static final int CHAR_LOWER_LIMIT = 65;
        public static final int CHAR_UPPER_LIMIT = 90;
        public static final int MAX_DELAY = 10;
        public static final int MIN_DELAY = 5;
        public static final int STEP_DELAY = 5;

        public TextView mKeywordText;
        public ImageView mKeywordIcon;
        public Animation anim;
        public LinearLayout container;

        private String targetText;
        private char[] buffer;
        private int[] steps;
        private int scramblePos;

        public ScrambleView(View v) {
            super(v);
            container = itemView.findViewById(R.id.item_layout_container);
            mKeywordText = v.findViewById(R.id.keyword_txt);
            mKeywordIcon = v.findViewById(R.id.keyword_icon);
        }

        /**
         * A holder that has never animated counts as ended, so it doesn't block setData.
         */
        public boolean isAnimationEnded() {
            return anim == null || anim.hasEnded();
        }

        /**
         * Returns false and keeps all its state for empty or unchanged text. steps[i] is the
         * repeat on which character i settles: the first at STEP_DELAY, then gaps that start at a
         * random 5 to 10 and halve. Example: increment 6 gives 5, 11, 14, 15, 15 and so on.
         */
        public boolean initScramble(String text) {
            if (TextUtils.isEmpty(text) || (targetText != null && targetText.equals(text))) {
                return false;
            }
            int len = text.length();
            int delay = STEP_DELAY;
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
         * One repeat. Characters still counting down advance a letter, wrapping past 'Y' to 'A',
         * and those that reach their step show the target. Steps never decrease along the word, so
         * scramblePos is the length of the settled prefix. Returns true once the last character is
         * set, e.g. on the 15th call in the example above.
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
         * During recognition, the settled prefix is opaque white and the rest is at alpha 153,
         * about 60 percent. After results arrive, the whole word is opaque.
         */
        private void updateTextField() {
            if (!recognitionDone) {
                final SpannableString str = new SpannableString(new String(buffer));
                str.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)),
                        0, scramblePos, 0);
                str.setSpan(new ForegroundColorSpan(Color.argb(153, 255, 255, 255)),
                        scramblePos, buffer.length, 0);
                mKeywordText.setText(str);
            } else {
                final SpannableString str = new SpannableString(targetText);
                str.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)),
                        0, targetText.length(), 0);
                mKeywordText.setText(str);
            }
        }

        /**
         * Inclusive range: randInt(5, 10) can return 5 or 10.
         */
        private int randInt(int min, int max) {
            Random rand = new Random();
            return rand.nextInt((max - min) + 1) + min;
        }
    }
}
