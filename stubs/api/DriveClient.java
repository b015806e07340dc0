// Stand-in for the Google Drive v3 REST client (its Drive service and file requests), which can't be had
// here: there is no Drive, so every request fails with an IOException and nothing is sent.
package api;

import java.io.IOException;
import java.io.OutputStream;

import config.HttpRequestConfig;
import content.FileContent;
import credential.AuthCredential;
import model.FileRequest;
import transport.HttpTransportImpl;

public class DriveClient {
    public final HttpTransportImpl transport;
    public final HttpRequestConfig config;
    public final AuthCredential credential;
    public final String applicationName;

    public DriveClient(ClientBuilder builder) {
        this.transport = builder.transport;
        this.config = builder.config;
        this.credential = builder.credential;
        this.applicationName = builder.applicationName;
    }

    static IOException unavailable() {
        return new IOException("Google Drive is not available");
    }

    public static class ClientBuilder {
        public final HttpTransportImpl transport;
        public final HttpRequestConfig config;
        public final AuthCredential credential;
        public String applicationName;

        public ClientBuilder(HttpTransportImpl transport, HttpRequestConfig config, AuthCredential credential) {
            this.transport = transport;
            this.config = config;
            this.credential = credential;
        }
    }

    /** The files collection. */
    public class DriveRequests {
        public CreateRequest insert(FileRequest metadata, FileContent content) {
            return new CreateRequest(metadata, content);
        }

        public class CreateRequest {
            public final FileRequest metadata;
            public final FileContent content;

            public CreateRequest(FileRequest metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            public FileRequest execute() throws IOException {
                throw unavailable();
            }
        }

        public class DeleteRequest {
            public final String fileId;

            public DeleteRequest(String fileId) {
                this.fileId = fileId;
            }

            public void execute() throws IOException {
                throw unavailable();
            }
        }

        public class DownloadRequest {
            public final String fileId;

            public DownloadRequest(String fileId) {
                this.fileId = fileId;
            }

            public void download(OutputStream out) throws IOException {
                throw unavailable();
            }
        }

        public class ListRequest {
            public String spaces;
            public String fields;

            public void setSpaces(String spaces) {
                this.spaces = spaces;
            }

            public void setFields(String fields) {
                this.fields = fields;
            }

            public java.util.List<FileRequest> execute() throws IOException {
                throw unavailable();
            }
        }

        public static class GetRequest {
            public final DriveClient client;
            public final String method;
            public final String path;
            public final Object content;
            public final Class<?> responseType;
            public String alt;
            public String fields;
            public String fileId;

            public GetRequest(DriveClient client, String method, String path, Object content, Class<?> responseType) {
                this.client = client;
                this.method = method;
                this.path = path;
                this.content = content;
                this.responseType = responseType;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setFields(String fields) {
                this.fields = fields;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public Object execute() throws IOException {
                throw unavailable();
            }
        }
    }
}
