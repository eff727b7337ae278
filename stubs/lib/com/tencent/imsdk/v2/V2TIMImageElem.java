// Stand-in for the Tencent IM SDK's V2TIMImageElem (the real SDK is a native library talking to Tencent's
// servers): an image message's local file path (sender's copy only, "" for the receiver) and its image list.
// In process the "uploaded" image is the sender's file itself, so each image's url is that path.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMImageElem {
    private final String path;
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String path, List<V2TIMImage> imageList) {
        this.path = path;
        this.imageList = imageList;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
