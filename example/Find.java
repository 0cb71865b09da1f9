import com.company.Resource;

// Prints the path of the file, or else the directory, named by the first argument.
public class Find {
    public static void main(String[] args) throws Exception {
        System.out.println(Resource.load(args[0]));
    }
}
