package nl.selsaria.android.adapter

/**
 * Declares no members or supertype and holds no state.
 */
class ContactAdapter()
