/*
 * Lists the entries of a DRM directory as names, File objects or FileInfo snapshots, and
 * getFileInfoList builds on getFileList. Each method returns an empty array instead of null when
 * the path is not a directory or the listing fails.
 */
package com.lantalia.playready;

import java.io.File;

class DrmFileList {
    
    static String[] getFileNameList(String drmPath) {
        String[] infos;
        File dir = new File(drmPath);
        if (dir.isDirectory()) {
            infos = dir.list();
            // File.list returns null on an I/O error. Mapping that to an empty array spares
            // callers null checks.
            if (infos == null) {
                infos = new String[]{};
            }
        } else {
            infos = new String[]{};
        }
        return infos;
    }
    
    static File[] getFileList(String drmPath) {
        File[] infos;
        File dir = new File(drmPath);
        if (dir.isDirectory()) {
            infos = dir.listFiles();
            if (infos == null) {
                infos = new File[]{};
            }
        } else {
            infos = new File[]{};
        }
        return infos;
    }
    
    static FileInfo[] getFileInfoList(String drmPath) {
        File[] fs = getFileList(drmPath);
        FileInfo[] fis = new FileInfo[fs.length];
        for (int i = 0; i < fs.length; i++) {
            fis[i] = new FileInfo(fs[i]);
        }
        return fis;
    }

    /**
     * Captures the name, absolute path, length and directory flag once, at construction. Later
     * changes on disk are not reflected.
     */
    static class FileInfo {
        private File file;
        private String name;
        private String path;
        private long size;
        private boolean isDirectory;

        FileInfo(File file) {
            this.file = file;
            name = file.getName();
            path = file.getAbsolutePath();
            size = file.length();
            isDirectory = file.isDirectory();
        }
        
        String getName() {
            return name;
        }
        
        String getPath() {
            return path;
        }
        
        long getSize() {
            return size;
        }
        
        boolean isDirectory() {
            return isDirectory;
        }
        
        File getFile() {
            return file;
        }
        
        @Override
        public String toString() {
            // Example output is "a.dat (1024, /x/a.dat)" for a file. A directory adds ",
            // directory" after the size.
            return name + " (" + size + (isDirectory ? ", directory" : "") + ", " + path + ")";  
        }
    }
}
