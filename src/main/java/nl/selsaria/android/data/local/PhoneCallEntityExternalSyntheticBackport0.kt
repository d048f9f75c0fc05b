package nl.selsaria.android.data.local
