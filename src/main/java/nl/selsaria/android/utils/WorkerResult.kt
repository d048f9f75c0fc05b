package nl.selsaria.android.utils

/**
 * wraps the result of a workmanager job
 */
enum class WorkerResult { SUCCESS, RETRY, FAILURE }
