// Stand-in for the Google Drive v3 file model that a metadata request returns; it can't be had here and
// no request returns one.
package model;

public class FileResult {
}
