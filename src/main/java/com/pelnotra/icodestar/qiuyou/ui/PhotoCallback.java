/*
 * Receives upload outcomes: onUploadSuccess with the local path and the server file name, and
 * onUploadFinished after each completed upload attempt.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface PhotoCallback {
	
	public void onUploadFinished();
	
	public void onUploadSuccess(String filePath,String fileName);

}
