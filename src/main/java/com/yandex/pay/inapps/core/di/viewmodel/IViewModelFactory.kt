/*
 * Groups two factory shapes under one marker interface: one takes no arguments and one takes a
 * SavedStateHandle.
 */
package com.yandex.pay.inapps.core.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The view model factories that Dagger implements through @AssistedFactory.
 */
internal interface IViewModelFactory {

    interface IEmptyArgsViewModelFactory<VM : ViewModel> : IViewModelFactory {
        fun create(): VM
    }

    /**
     * For view models that need a SavedStateHandle.
     */
    interface ISavedStateHandleViewModelFactory<VM : ViewModel> : IViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): VM
    }
}
