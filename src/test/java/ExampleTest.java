/*
 * Runs Example.main on a temporary folder holding two PNGs, a text file and a subfolder. It then
 * finds the visible list frame and Viewer among all frames, and checks each rendered row and the
 * Viewer's holders.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExampleTest
{

    @Rule
    public TemporaryFolder tmp=new TemporaryFolder();

    @Test
    public void listsTheFolderAndPreviewsItsImages() throws Exception
    {
        ImageIO.write(new BufferedImage(30,20,BufferedImage.TYPE_INT_RGB),"png",tmp.newFile("a.png"));
        ImageIO.write(new BufferedImage(8,9,BufferedImage.TYPE_INT_RGB),"png",tmp.newFile("c.png"));
        tmp.newFile("b.txt");
        tmp.newFolder("d");
        Example.main(new String[]{tmp.getRoot().getPath()});
        JFrame frame=null;
        Viewer v=null;
        for (Frame f : Frame.getFrames())
        {
            if (f.isVisible() && f.getTitle().equals("Example"))
                frame=(JFrame)f;
            if (f.isVisible() && f instanceof Viewer)
                v=(Viewer)f;
        }
        JList list=(JList)((JScrollPane)frame.getContentPane().getComponent(0)).getViewport().getView();
        String shown="";
        for (int i=0; i<list.getModel().getSize(); i++)
            shown+=((ListDisplay)list.getCellRenderer().getListCellRendererComponent(list,list.getModel().getElementAt(i),i,false,false)).getText()+",";
        // The rows in order are a.png, its image at index 1, its holder at 2, b.txt, c.png, its
        // image at 5, its holder at 6, and d; images render as their index and holders as a space
        // and their index.
        assertEquals("a,1, 2,b,c,5, 6,d,",shown);
        assertEquals(2,v.getImages().size());
        assertEquals(list.getModel().getElementAt(2),v.getImages().get(0));
        // c.png is the second image, so it sits 20 pixels in, at its own 8 by 9 size.
        assertEquals(new Rectangle(20,20,8,9),((ImageHolder)v.getImages().get(1)).getBounds());
        v.dispose();
        frame.dispose();
    }
}
