package my.game.sntat.Model;

public interface FileUploadServiceStore {
}
