/*
 * An AndroidViewModel with no state or behaviour of its own beyond the Application it holds.
 */
package nl.selsaria.android.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class TagCallViewModel(application: Application) : AndroidViewModel(application) {}
