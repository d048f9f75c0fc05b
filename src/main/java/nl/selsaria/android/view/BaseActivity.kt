package nl.selsaria.android.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's plain activities.
 */
abstract class BaseActivity : AppCompatActivity()
