/*
 * Lists the folder named by the first argument, in path order, in a JList drawn by ListDisplay,
 * and opens a Viewer over that list's frame holding each image ImageIO can decode. The list gets
 * every entry as its File; a decodable image is followed by the decoded image and its ImageHolder,
 * and only the holders go to the Viewer.
 */
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Lists a folder through ListDisplay and previews its images in a Viewer: java Example <folder>
 */
public class Example
{

    public static void main(String[] args) throws Exception
    {
        // args[0] must name a readable folder, otherwise listFiles gives null and the sort throws.
        File[] files=new File(args[0]).listFiles();
        Arrays.sort(files);
        Vector items=new Vector();
        Vector holders=new Vector();
        for (File f : files)
        {
            items.add(f);
            BufferedImage im=f.isDirectory()?null:ImageIO.read(f);
            if (im!=null)
            {
                // each image 20 pixels further right and down than the one before
                int n=holders.size()*20;
                ImageHolder h=new ImageHolder(new ImageIcon(im),new Rectangle(n,n,im.getWidth(),im.getHeight()));
                items.add(im);
                items.add(h);
                holders.add(h);
            }
        }
        JFrame frame=new JFrame("Example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JList list=new JList(items);
        list.setCellRenderer(new ListDisplay());
        frame.add(new JScrollPane(list));
        frame.setSize(300,900);
        frame.setVisible(true);
        new Viewer(320,240,holders,frame,Color.gray);
    }
}
