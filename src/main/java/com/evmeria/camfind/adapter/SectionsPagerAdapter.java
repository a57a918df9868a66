/*
 * Builds the tutorial pager from the PageResource enum. The page count is the number of constants,
 * and each position maps to the constant at that index in declaration order. getItem creates a
 * PagerFragment from that constant's title, description and image resource ids. getPageTitle reads
 * the description string through the stored Context. Adding a constant adds a page with no other
 * change here.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evmeria.camfind.R;
import com.evmeria.camfind.fragments.PagerFragment;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;

    public SectionsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are passed one-based together with the total, so position 0 gives page 1 of 4.
        return PagerFragment.newInstance(position + 1, getCount(), getPageResource(position).mainTitleSrcId(), getPageResource(position).mainDescriptionSrcId(),
                getPageResource(position).mainImageSrcId());
    }

    @Override
    public int getCount() {
        return PageResource.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title shown is the page's description string, not its title string.
        return mContext.getResources().getString(getPageResource(position).mainDescriptionSrcId());
    }

    private PageResource getPageResource(int position) {
        // Positions outside 0 to count minus one throw, so this relies on the pager asking only
        // for counted positions.
        return PageResource.values()[position];
    }

    /**
     * Each constant supplies its own three resource ids by overriding the abstract methods below,
     * and the compiler requires every new constant to do the same.
     */
    public enum PageResource {
        PAGE_ZERO {
            int mainImageSrcId() {
                return R.drawable.slide_0;
            }

            int mainTitleSrcId() {
                return R.string.tutorial_zero_title;
            }

            int mainDescriptionSrcId() {
                return R.string.tutorial_zero_desc;
            }
        },

        PAGE_ONE {
            int mainImageSrcId() {
                return R.drawable.slide_1;
            }

            int mainTitleSrcId() {
                return R.string.tutorial_one_title;
            }

            int mainDescriptionSrcId() {
                return R.string.tutorial_one_desc;
            }
        },

        PAGE_TWO {
            int mainImageSrcId() {
                return R.drawable.slide_2;
            }

            int mainTitleSrcId() {
                return R.string.tutorial_two_title;
            }

            int mainDescriptionSrcId() {
                return R.string.tutorial_two_desc;
            }
        },

        PAGE_THREE {
            int mainImageSrcId() {
                return R.drawable.slide_3;
            }

            int mainTitleSrcId() {
                return R.string.tutorial_three_title;
            }

            int mainDescriptionSrcId() {
                return R.string.tutorial_three_desc;
            }
        };

        abstract int mainImageSrcId();

        abstract int mainTitleSrcId();

        abstract int mainDescriptionSrcId();
    }
}
