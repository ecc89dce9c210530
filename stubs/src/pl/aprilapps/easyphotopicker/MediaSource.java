// Stand-in for EasyImage's MediaSource (see EasyImage): where a picked file came from. The stand-in only
// picks through ACTION_GET_CONTENT, the documents picker.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    /**
     * Only DOCUMENTS here; EasyImage also defines GALLERY, CAMERA_IMAGE, CAMERA_VIDEO and CHOOSER.
     */
    DOCUMENTS
}
