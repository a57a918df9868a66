package com.evmeria.camfind.ui.discovery

const val INTERESTS_SETTINGS = 567

/**
 * The discovery feed: the category feed of "my feed" (39, its destination's default
 * "category_id" in the discovery graph), with the search, the notifications and the category
 * picker above it.
 */
class DiscoveryFeedFragment : CategoryFeedFragment()
