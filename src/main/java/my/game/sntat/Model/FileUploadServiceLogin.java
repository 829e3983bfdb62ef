package my.game.sntat.Model;

public interface FileUploadServiceLogin {
}
