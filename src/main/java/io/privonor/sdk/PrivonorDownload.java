package io.privonor.sdk;

/** Status of one download, stored by key. */
final class PrivonorDownload {
    /**
     * Nothing here checks the key, so a null key is stored as given.
     */
    private String key;
    private long updatedAt;
    private String status;

    String getKey() {
        return key;
    }

    void setKey(String key) {
        this.key = key;
    }

    long getUpdatedAt() {
        return updatedAt;
    }

    void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
    }
}
