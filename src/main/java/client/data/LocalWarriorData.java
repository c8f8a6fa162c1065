package client.data;

// Contains the data for the warrior that is not stored on the server

public class LocalWarriorData extends LocalData
{
}
