/*
 * A popover screen whose content is the tutorial markdown file, given by its path after the
 * parent's own setup runs.
 */
package com.evmeria.camfind.activity;

import android.os.Bundle;

public class PopoverTutorialActivity extends PopoverMarkdownActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadMarkdownAsset("markdown/tutorial.md");
    }
}
