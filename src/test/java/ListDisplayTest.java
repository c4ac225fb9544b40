import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListDisplayTest
{

    @Rule
    public TemporaryFolder tmp=new TemporaryFolder();

    private JList list=new JList();
    private ListDisplay ld=new ListDisplay();

    private JLabel cell(Object value, int index, boolean selected)
    {
        return (JLabel)ld.getListCellRendererComponent(list,value,index,selected,false);
    }

    private static void assertSize(int w, int h, Icon ic)
    {
        assertEquals(w+"x"+h,ic.getIconWidth()+"x"+ic.getIconHeight());
    }

    @Test
    public void imageHolderIsScaledToAtMost32Wide()
    {
        JLabel l=cell(new ImageHolder(new ImageIcon(new BufferedImage(64,48,BufferedImage.TYPE_INT_RGB)),new Rectangle(0,0,64,48)),3,false);
        assertEquals(" 3",l.getText());
        assertSize(32,24,l.getIcon());
        l=cell(new ImageHolder(new ImageIcon(new BufferedImage(20,50,BufferedImage.TYPE_INT_RGB)),new Rectangle(0,0,20,50)),4,false);
        assertSize(20,50,l.getIcon());
    }

    @Test
    public void bufferedImageLongerSideBecomes32()
    {
        JLabel l=cell(new BufferedImage(100,40,BufferedImage.TYPE_INT_RGB),2,false);
        assertEquals("2",l.getText());
        assertSize(32,12,l.getIcon());
        assertSize(12,32,cell(new BufferedImage(40,100,BufferedImage.TYPE_INT_RGB),2,false).getIcon());
        assertSize(10,8,cell(new BufferedImage(10,8,BufferedImage.TYPE_INT_RGB),2,false).getIcon());
    }

    @Test
    public void imageFileShowsNameAndThumbnailAndOtherFilesAnEmptyIcon() throws Exception
    {
        File png=tmp.newFile("tree.png");
        ImageIO.write(new BufferedImage(40,100,BufferedImage.TYPE_INT_RGB),"png",png);
        JLabel l=cell(png,0,false);
        assertEquals("tree",l.getText());
        assertSize(12,32,l.getIcon());
        File txt=tmp.newFile("notes.txt");
        Files.writeString(txt.toPath(),"no image");
        l=cell(txt,1,false);
        assertEquals("notes",l.getText());
        assertSize(-1,-1,l.getIcon());
    }

    @Test
    public void folderShowsNameWithOneMarkPerBackslashLevel() throws Exception
    {
        cell(new BufferedImage(4,4,BufferedImage.TYPE_INT_RGB),0,false);
        JLabel l=cell(tmp.newFolder("maps"),1,false);
        assertEquals("maps",l.getText());
        assertEquals(null,l.getIcon());
        assertEquals(">>a\\b\\c",cell(tmp.newFolder("a\\b\\c"),0,false).getText());
    }

    @Test
    public void coloursFontAndStateComeFromTheList()
    {
        list.setSelectionBackground(Color.blue);
        list.setSelectionForeground(Color.yellow);
        list.setBackground(Color.white);
        list.setForeground(Color.black);
        list.setFont(new Font(Font.SERIF,Font.BOLD,17));
        list.setEnabled(false);
        BufferedImage im=new BufferedImage(4,4,BufferedImage.TYPE_INT_RGB);
        JLabel l=cell(im,0,true);
        assertEquals(Color.blue,l.getBackground());
        assertEquals(Color.yellow,l.getForeground());
        assertEquals(list.getFont(),l.getFont());
        assertEquals(false,l.isEnabled());
        assertEquals(true,l.isOpaque());
        l=cell(im,0,false);
        assertEquals(Color.white,l.getBackground());
        assertEquals(Color.black,l.getForeground());
    }
}
