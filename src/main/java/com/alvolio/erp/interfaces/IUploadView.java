/*
 * View callbacks for upload outcomes: success delivers the upload response, the tagged variants
 * also pass back an Object tag, and the error variants carry no detail.
 */
package com.alvolio.erp.interfaces;

import com.alvolio.erp.base.IBaseView;
import com.alvolio.erp.common.net.upload.UploadPhotoResponse;

public interface IUploadView extends IBaseView {
    void uploadCallback(UploadPhotoResponse uploadPhotoResponse);

    void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object o);

    void uploadWithTagCallbackError(Object o);

    void uploadCallbackError();
}
