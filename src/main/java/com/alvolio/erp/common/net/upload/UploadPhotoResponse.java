/*
 * Holds the image path the upload endpoint returns, parsed from JSON by UploadPresenterImpl.
 */
package com.alvolio.erp.common.net.upload;

public class UploadPhotoResponse {

    /**
     * img_path : string
     */
    public String img_path;

    public UploadPhotoResponse(String img_path) {
        this.img_path = img_path;
    }


    public UploadPhotoResponse() {

    }
}
