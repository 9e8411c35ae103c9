package com.ixritec.common.managers.widget

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.WidgetManager

class WidgetUpdateWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    /**
     * Refreshes the widget synchronously on the worker thread and always reports the result from
     * Result.success().
     */
    override fun doWork(): ListenableWorker.Result {
        WidgetManager.updateData()
        return ListenableWorker.Result.success()
    }
}
