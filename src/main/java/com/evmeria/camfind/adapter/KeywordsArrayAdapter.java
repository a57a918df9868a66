/*
 * Shows a list of keywords in which each newly shown word scrambles through random capital letters
 * and then settles into its text, one character at a time from the left. While recognition is
 * still running, setData adds or replaces at most one keyword per call and keeps the full incoming
 * list. When a row's scramble ends, it calls setData again with that list, so words are revealed
 * one by one. A non-empty result-mode setData marks recognition done and swaps in the final list;
 * from then on rows show their whole text without animating. Animation start and end go to the
 * context if it implements KeywordsAnimationListener, and list changes go to an optional
 * OnDataSetChangedListener.
 */
package com.evmeria.camfind.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.camfind.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Adapter showing keywords with a scrambling text animation.
 */
public class KeywordsArrayAdapter extends BaseAdapter {
    private static final String TAG = "KeywordsCursorAdapter";

    /**
     * Rows currently shown. A non-result setData changes at most one entry per call, and result
     * mode replaces this with the caller's list.
     */
    private List<String> mKeywords = new ArrayList<>();
    /**
     * Latest full list passed in non-result mode. updateList replays it after each row animation
     * ends, to reveal the next pending keyword.
     */
    private List<String> mKeywordsOriginal = new ArrayList<>();
    /**
     * Every holder that getView has used. setData polls them so the rows change only once no row
     * is still animating.
     */
    private List<ScrambleView> sViews = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Set by a non-empty result-mode setData and never cleared here. It stops new animations and
     * makes rows show their whole text.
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

    /**
     * Highest position that has started an animation. A row at a greater position always animates;
     * one at or below it animates only if its word is new.
     */
    int lastPosition = -1;
    /**
     * Words already animated, compared ignoring case, so a recycled row showing one of them gets
     * its full text at once.
     */
    private List<String> animatedWords = new ArrayList<>();

    public KeywordsArrayAdapter(Context context, List<String> data) {
        super();
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mKeywords starts empty and no holders exist yet, so this adds only the first entry of
        // data, if there is one, and stores the whole list for later reveals.
        setData(data, false);
    }

    /**
     * Called from a row's onAnimationEnd to move one more keyword from mKeywordsOriginal into the
     * visible rows.
     */
    private void updateList() {
        setData(mKeywordsOriginal, false);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (onDataSetChangedListener != null) {
            onDataSetChangedListener.onDataSetChanged();
        }
    }

    /**
     * In result mode, a non-empty list replaces the rows and counts as already animated. Otherwise
     * nothing changes until every tracked row reports that its animation has ended. Then only the
     * first difference is applied, either a row whose text differs ignoring case or one entry
     * appended past the end. Example: rows [cup] and data [Cup, mug, tea] give [cup, mug]; tea
     * comes on the next call.
     */
    public void setData(List<String> data, boolean resultMode) {
        if (data == null) return;

        if (resultMode) {
            if (data.size() == 0) return;

            recognitionDone = true;
            mKeywords = data;
            animatedWords = data;
            notifyDataSetChanged();
        } else {
            boolean updatable = false;
            boolean watingFirstItem = false;
            for (int i = 0; i < data.size(); i++) {
                boolean done = true;
                // This check doesn't depend on i, so one unfinished row blocks every change in the
                // call.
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
                    } else {
                        if (watingFirstItem) {
                            continue;
                        }
                        mKeywords.add(i, data.get(i));
                        watingFirstItem = true;
                        updatable = true;
                    }
                }
            }
            if (updatable) {
                // Replaced only when a row changed, so updateList replays the last list that made
                // progress.
                mKeywordsOriginal = data;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return mKeywords.size();
    }

    @Override
    public String getItem(int position) {
        return mKeywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The cast requires the adapter to be built with an Activity context.
            convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.keyword_list_item, parent, false);
            convertView.setTag(new ScrambleView(convertView));
        }
        final ScrambleView sView = (ScrambleView) convertView.getTag();
        // Holders are reused, so each is added only once.
        if (!sViews.contains(sView)) {
            sViews.add(sView);
        }
        String currentKeyword = getItem(position);

        boolean needToAnimate = true;
        for (String keyword : animatedWords) {
            if (keyword.equalsIgnoreCase(currentKeyword)) {
                needToAnimate = false;
                break;
            }
        }

        // An empty word, or the same text already bound, leaves the row and any running animation
        // untouched.
        if (!sView.initScramble(currentKeyword, needToAnimate)) {
            return convertView;
        }
        // After final results, initScramble has already shown the whole text and no animation is
        // set up.
        if (!recognitionDone) {
            if (sView.anim != null) {
                sView.anim.cancel();
            }

            // The idle animation acts as a clock. Each repeat of its 5 ms cycle calls scrambleStep
            // once, and cancelling it after the last letter settles fires onAnimationEnd, which
            // pulls in the next keyword.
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
            sView.setAnimation(anim);
            sView.setConvertView(convertView);
            // A row at a new, greater position always animates. Revisiting a row at or above
            // lastPosition animates only a word not seen before.
            if (lastPosition < position) {
                sView.showAnimation();
                animatedWords.add(sView.targetText);
                lastPosition = position;
            } else if (needToAnimate) {
                sView.showAnimation();
                animatedWords.add(sView.targetText);
            }
        }
        return convertView;
    }


    /**
     * Holder for one row. It turns a buffer of random capital letters into targetText over a
     * number of animation repeats, settling characters from the left.
     */
    private final class ScrambleView {
        /**
         * ASCII codes for 'A' and 'Z', the range of the scramble letters.
         */
        public static final int CHAR_LOWER_LIMIT = 65;
        public static final int CHAR_UPPER_LIMIT = 90;
        /**
         * randInt bounds for the first gap between settle times. STEP_DELAY is the repeat on which
         * the first character settles.
         */
        public static final int MAX_DELAY = 10;
        public static final int MIN_DELAY = 5;
        public static final int STEP_DELAY = 5;

        public TextView mKeywordText;
        public ImageView mKeywordIcon;
        public Animation anim;

        private String targetText;
        private char[] buffer;
        private int[] steps;
        private int scramblePos;
        private boolean isNeedToAnimate;
        private Animation animation;

        private View convertView;

        public ScrambleView(View v) {
            mKeywordText = v.findViewById(R.id.keyword_txt);
            mKeywordIcon = v.findViewById(R.id.keyword_icon);
        }

        /**
         * A row that doesn't animate, or has no animation yet, counts as ended, so it never blocks
         * setData.
         */
        public boolean isAnimationEnded() {
            return !isNeedToAnimate || anim == null || anim.hasEnded();
        }

        /**
         * Returns false and changes nothing for an empty word or the text already held. steps[i]
         * is the repeat on which character i settles, with gaps that start random and halve.
         * Example: increment 8 gives 5, 13, 17, 19, 20, 20 and so on, so the later letters land
         * together.
         */
        public boolean initScramble(String text, boolean isNeedToAnimate) {
            if (TextUtils.isEmpty(text) || (targetText != null && targetText.equals(text))) {
                return false;
            }

            this.isNeedToAnimate = isNeedToAnimate;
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
         * Runs once per animation repeat. Characters still counting down advance one letter, and
         * the rest show their target. Steps never decrease along the word, so the settled
         * characters form a prefix and scramblePos is its length. Returns true once the last
         * character is set, e.g. on the 20th call for the example in initScramble.
         */
        public boolean scrambleStep() {
            int len = buffer.length;
            boolean finishedLine = false;
            for (int i = 0; i < len; i++) {
                if (steps[i] > 1) {
                    steps[i]--;
                    buffer[i]++;
                    // Stepping past 'Y' gives 'A', so 'Z' appears only as an initial random
                    // letter.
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

        private void showWholeText() {
            final SpannableString str = new SpannableString(targetText);

            str.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)),
                    0, targetText.length(), 0);
            mKeywordText.setText(str);
        }

        /**
         * While animating, the settled prefix is opaque white and the rest is at alpha 153 of 255,
         * about 60 percent. Rows that don't animate, and all rows after results arrive, show the
         * whole word.
         */
        private void updateTextField() {
            if (!recognitionDone) {
                if (isNeedToAnimate) {
                    final SpannableString str = new SpannableString(new String(buffer));
                    str.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)),
                            0, scramblePos, 0);
                    str.setSpan(new ForegroundColorSpan(Color.argb(153, 255, 255, 255)),
                            scramblePos, buffer.length, 0);
                    mKeywordText.setText(str);
                } else {
                    showWholeText();
                }
            } else {
                showWholeText();
            }
        }

        /**
         * Inclusive at both ends: randInt(5, 10) returns a value from 5 to 10.
         */
        private int randInt(int min, int max) {
            Random rand = new Random();
            return rand.nextInt((max - min) + 1) + min;
        }

        public void setAnimation(Animation animation) {
            this.animation = animation;
        }

        public void setConvertView(View convertView) {
            this.convertView = convertView;
        }

        /**
         * Does nothing until both setAnimation and setConvertView have been called.
         */
        public void showAnimation() {
            if (convertView != null && animation != null) {
                convertView.startAnimation(animation);
            }
        }
    }
}
