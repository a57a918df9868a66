/*
 * Discovery view model adding nothing beyond the base view model.
 */
package com.evmeria.camfind.ui.discovery

import com.evmeria.camfind.base.BaseViewModel

class DiscoveryViewModel : BaseViewModel()
