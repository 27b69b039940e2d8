/*
 * Runs work off the UI thread with Android's AsyncTask and hands the result back on the UI thread.
 * Each call creates a new task. The CallEarliest hook runs first on the UI thread, then the
 * Callable or ProgressCallable runs in the background, and the Callback gets its result in
 * onPostExecute. Exceptions thrown by the hook or the work are logged and swallowed, so the
 * Callback still runs, receiving null when the work threw.
 */
package com.activity.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class AsyncTaskUtils {
	public static void doAsync(final CallEarliest earliest,
			final Callable callable, final Callback callback) {
		new AsyncTask<Void, Void, Object>() {
			protected Object doInBackground(Void... params) {
				Object result;
				try {
					// Callable.call declares no checked exceptions, so only runtime exceptions
					// reach this catch, and the Callback cannot tell a null return from a failure.
					result = callable.call();
				} catch (Exception e) {
					result = null;
					Log.e("error", e.toString());
				}
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				callback.onCallback(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				try {
					// Runs before doInBackground; if it throws, the exception is logged and the
					// background work still proceeds.
					earliest.onCallEarliest();
				} catch (Exception e) {
					Log.e("error", e.toString());
				}
			}
		}.execute((Void[]) null);
	}

	public static void doProgressAsync(Context context, int progressDialogStyle, int titleId, int messageId, CallEarliest earliest, final ProgressCallable callable, final Callback callback) {
		// Resolves both string resource ids through the context, then delegates to the String
		// overload.
		doProgressAsync(context, progressDialogStyle, context.getString(titleId), context.getString(messageId), earliest, callable, callback);
	}

    public static void doProgressAsync(final Context context, final int progressDialogStyle, final String title, final String message, final CallEarliest earliest, final ProgressCallable callable, final Callback callback) {
        new AsyncTask<Void, Integer, Object>() {
            // Set in onPreExecute and read in onProgressUpdate and onPostExecute, all of which run
            // on the UI thread.
            private ProgressDialog mProgressDialog;

            protected Object doInBackground(Void... params) {
                Object result;
                try {
                    result = callable.call(new IProgressListener() {
                        public void onProgressChanged(int i) {
                            // hands the value to the UI thread, which updates the dialog
                            publishProgress(i);
                        }
                    });
                } catch (Exception e) {
                    result = null;
                    Log.e("error", e.toString());
                }
                return result;
            }

            protected void onPostExecute(Object result) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                callback.onCallback(result);
            }

            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is shown before the hook runs, so the context must be one that can
                // host a dialog, such as an Activity.
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setProgressStyle(progressDialogStyle);
                mProgressDialog.setTitle(title);
                mProgressDialog.setMessage(message);
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.show();
                try {
                    earliest.onCallEarliest();
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }

            protected void onProgressUpdate(Integer... progress) {
                // Only the first value is read, since each publishProgress call above passes
                // exactly one.
                mProgressDialog.setProgress(progress[0].intValue());
            }
        }.execute((Void[]) null);
    }
}
