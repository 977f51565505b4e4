/*
 * Writes a string to a file as a Runnable, creating the file when it is absent and replacing
 * whatever it held; calling run directly does the write on the caller's thread.
 */
package app.download.model;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileWriteTask implements Runnable {
    public final File file;
    public final String content;

    public FileWriteTask(File file, String content) {
        this.file = file;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening without append mode truncates earlier contents, and closing the
            // BufferedWriter at the end of the try block also closes this FileWriter.
            FileWriter fileWriter = new FileWriter(file);
            try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                bufferedWriter.write(content);
            }
        } catch (IOException e) {
        }
    }
}
