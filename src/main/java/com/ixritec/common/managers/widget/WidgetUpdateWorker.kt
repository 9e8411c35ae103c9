package com.ixritec.common.managers.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.WidgetManager

class WidgetUpdateWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    /**
     * Starts the widget refresh from the worker thread and always reports success.
     */
    override fun doWork(): Result {
        WidgetManager.updateData()
        return Result.success()
    }
}
